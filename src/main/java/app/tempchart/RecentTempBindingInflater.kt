package app.tempchart

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding3.TempChartBinding
import com.github.mikephil.charting.charts.LineChart
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * Inflates the temperature chart layout and binds each required child, or throws naming the first
 * one missing.
 */
object RecentTempBindingInflater : (LayoutInflater) -> TempChartBinding {

    override fun invoke(inflater: LayoutInflater): TempChartBinding {
        // It is inflated without a parent and not attached. The root must be a LinearLayout for
        // the cast at the end.
        val view = inflater.inflate(2131558519, null, false)
        // i always holds the ID being looked up next. When a lookup fails, the error reports that
        // view's resource name.
        var i = 2131362518
        val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362518) as ImageView?
        if (imageView != null) {
            i = 2131362697
            val nestedScrollView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131362697) as NestedScrollView?
            if (nestedScrollView != null) {
                i = 2131363068
                val leftRightTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363068) as LeftRightTextView?
                if (leftRightTextView != null) {
                    i = 2131363069
                    val leftRightTextView2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363069) as LeftRightTextView?
                    if (leftRightTextView2 != null) {
                        i = 2131363070
                        val leftRightTextView3 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363070) as LeftRightTextView?
                        if (leftRightTextView3 != null) {
                            i = 2131363071
                            val leftRightTextView4 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363071) as LeftRightTextView?
                            if (leftRightTextView4 != null) {
                                i = 2131363072
                                val leftRightTextView5 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363072) as LeftRightTextView?
                                if (leftRightTextView5 != null) {
                                    i = 2131363534
                                    val relativeLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363534) as RelativeLayout?
                                    if (relativeLayout != null) {
                                        i = 2131363716
                                        val lineChart = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363716) as LineChart?
                                        if (lineChart != null) {
                                            i = 2131363923
                                            val radioButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363923) as RadioButton?
                                            if (radioButton != null) {
                                                i = 2131363924
                                                val radioButton2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363924) as RadioButton?
                                                if (radioButton2 != null) {
                                                    i = 2131363989
                                                    val textView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131363989) as TextView?
                                                    if (textView != null) {
                                                        i = 2131364164
                                                        val textView2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131364164) as TextView?
                                                        if (textView2 != null) {
                                                            i = 2131364165
                                                            val textView3 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, 2131364165) as TextView?
                                                            if (textView3 != null) {
                                                                // The argument order must match the TempChartBinding
                                                                // constructor. Several children share a type, so a
                                                                // swap would still compile.
                                                                return TempChartBinding(view as LinearLayout, imageView, nestedScrollView, leftRightTextView, leftRightTextView2, leftRightTextView3, leftRightTextView4, leftRightTextView5, relativeLayout, lineChart, radioButton, radioButton2, textView, textView2, textView3)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}

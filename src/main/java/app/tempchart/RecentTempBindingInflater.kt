/*
 * Inflates the recent_temp layout and binds its root plus fourteen child views into a
 * TempChartBinding, failing fast if any required child is absent. Each lookup runs only after the
 * one before it succeeded. Before each lookup, i is set to the id about to be searched, so when a
 * lookup returns null, i names exactly the missing view. On success the function returns from the
 * innermost branch; any null falls through to the single exception at the end.
 */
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
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

object RecentTempBindingInflater : (LayoutInflater) -> TempChartBinding {

    override fun invoke(inflater: LayoutInflater): TempChartBinding {
        // No parent is given and attach is false, so the returned root is detached and the caller
        // must add it to a window or container.
        val view = inflater.inflate(R.layout.recent_temp, null, false)
        // i starts at the first id searched, so a missing rightIcon is reported even though no
        // later assignment has run.
        var i = R.id.rightIcon
        // findChildViewById searches below the root for the id. A view found with the wrong type
        // makes the cast throw ClassCastException instead of being reported as missing.
        val imageView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rightIcon) as ImageView?
        if (imageView != null) {
            i = R.id.recent_temp_nested_scroll_view
            val nestedScrollView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recent_temp_nested_scroll_view) as NestedScrollView?
            if (nestedScrollView != null) {
                i = R.id.recent_temp_left_right_text_view
                // The five LeftRightTextView lookups use distinct ids and fill consecutive
                // constructor slots in this order.
                val leftRightTextView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recent_temp_left_right_text_view) as LeftRightTextView?
                if (leftRightTextView != null) {
                    i = R.id.recent_temp_left_right_text_view2
                    val leftRightTextView2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recent_temp_left_right_text_view2) as LeftRightTextView?
                    if (leftRightTextView2 != null) {
                        i = R.id.recent_temp_left_right_text_view3
                        val leftRightTextView3 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recent_temp_left_right_text_view3) as LeftRightTextView?
                        if (leftRightTextView3 != null) {
                            i = R.id.recent_temp_left_right_text_view4
                            val leftRightTextView4 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recent_temp_left_right_text_view4) as LeftRightTextView?
                            if (leftRightTextView4 != null) {
                                i = R.id.recent_temp_left_right_text_view5
                                val leftRightTextView5 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recent_temp_left_right_text_view5) as LeftRightTextView?
                                if (leftRightTextView5 != null) {
                                    // The lookup order decides which id is reported: if both
                                    // headerLayout and rb_speed were absent, the error names
                                    // headerLayout, because the chain stops there.
                                    i = R.id.headerLayout
                                    val relativeLayout = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.headerLayout) as RelativeLayout?
                                    if (relativeLayout != null) {
                                        i = R.id.recent_temp_line_chart
                                        val lineChart = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.recent_temp_line_chart) as LineChart?
                                        if (lineChart != null) {
                                            i = R.id.rb_speed
                                            val radioButton = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rb_speed) as RadioButton?
                                            if (radioButton != null) {
                                                i = R.id.rb_normal
                                                val radioButton2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.rb_normal) as RadioButton?
                                                if (radioButton2 != null) {
                                                    i = R.id.oil_info_text_view
                                                    val textView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.oil_info_text_view) as TextView?
                                                    if (textView != null) {
                                                        i = R.id.toggle_text
                                                        val textView2 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.toggle_text) as TextView?
                                                        if (textView2 != null) {
                                                            i = R.id.i13
                                                            val textView3 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.i13) as TextView?
                                                            if (textView3 != null) {
                                                                // The arguments follow the binding constructor's
                                                                // order; swapping two views of the same type, such
                                                                // as the two RadioButtons, would compile but bind
                                                                // the wrong views. The root cast requires
                                                                // recent_temp's top element to be a LinearLayout.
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
        // getResourceName turns the failing id into its full resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}

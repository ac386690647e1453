/*
 * Inflates the activity_alarm_normal layout without a parent and builds a SpinnerFormBinding from
 * seven child views looked up by id. The lookups run in a fixed order: label, rowAlarmSpeed,
 * rowDrivingTime, firstRow, secondRow, thirdRow, tips. Each lookup is nested inside the success of
 * the one before it. When any lookup yields null, the nesting unwinds to the throw, and the
 * message names the first view that was not found. A view that exists with the wrong type fails
 * earlier, with a ClassCastException from its cast.
 */
package app.alarm3

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import app.binding3.SpinnerFormBinding

/**
 * Inflates [SpinnerFormBinding], failing when a required view is missing.
 */
object AlarmNormalBindingInflater : Function1<LayoutInflater, SpinnerFormBinding> {
    override fun invoke(inflater: LayoutInflater): SpinnerFormBinding {
        // With a null root and attachToRoot false, the layout's own top view is returned. It must
        // be a LinearLayout for the cast made when the binding is built.
        val rootView = inflater.inflate(R.layout.activity_alarm_normal, null, false)
        // viewId is updated just before each lookup, so after a failure it holds exactly the
        // missing id. For example, if label and rowAlarmSpeed are found but rowDrivingTime is not,
        // the message names rowDrivingTime.
        var viewId = R.id.label
        val label = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.label)
        // The nullable cast lets a missing view pass through as null for the check below. A view
        // of another type throws instead.
        val spinner: Spinner? = label as Spinner?
        if (spinner != null) {
            viewId = R.id.rowAlarmSpeed
            val rowAlarmSpeed = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.rowAlarmSpeed)
            val editText: EditText? = rowAlarmSpeed as EditText?
            if (editText != null) {
                viewId = R.id.rowDrivingTime
                val rowDrivingTime = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.rowDrivingTime)
                val editText2: EditText? = rowDrivingTime as EditText?
                if (editText2 != null) {
                    viewId = R.id.firstRow
                    val firstRow = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.firstRow)
                    val rowLabel: LeftRightTextView? = firstRow as LeftRightTextView?
                    if (rowLabel != null) {
                        viewId = R.id.secondRow
                        val secondRow = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.secondRow)
                        val leftRightTextView: LeftRightTextView? = secondRow as LeftRightTextView?
                        if (leftRightTextView != null) {
                            viewId = R.id.thirdRow
                            val thirdRow = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.thirdRow)
                            val leftRightTextView2: LeftRightTextView? = thirdRow as LeftRightTextView?
                            if (leftRightTextView2 != null) {
                                viewId = R.id.tips
                                val tips = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(rootView, R.id.tips)
                                val tip: TextView? = tips as TextView?
                                if (tip != null) {
                                    // Arguments are matched by position only. Swapping the two
                                    // EditTexts or the three LeftRightTextViews would still
                                    // compile but bind the wrong views.
                                    return SpinnerFormBinding(
                                        rootView as LinearLayout,
                                        spinner,
                                        editText,
                                        editText2,
                                        rowLabel,
                                        leftRightTextView,
                                        leftRightTextView2,
                                        tip
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing id, such as the package,
        // type and entry name, for the message.
        val missingId = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}

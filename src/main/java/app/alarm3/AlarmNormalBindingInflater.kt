package app.alarm3

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityAlarmNormalBinding

/**
 * Inflates [ActivityAlarmNormalBinding], failing when a required view is missing.
 */
object AlarmNormalBindingInflater : Function1<LayoutInflater, ActivityAlarmNormalBinding> {
    /**
     * Views are looked up in layout order, and viewId always holds the id being looked up, so the
     * exception names the first one missing.
     */
    override fun invoke(inflater: LayoutInflater): ActivityAlarmNormalBinding {
        // Inflated without a parent and not attached; the root must be a LinearLayout for the
        // binding.
        val rootView = inflater.inflate(R.layout.activity_alarm_normal, null, false)
        var viewId = R.id.label
        val label = N5.j_2.j(R.id.label, rootView)
        // A view of another type throws ClassCastException here; only an absent view reaches the
        // NullPointerException below.
        val spinner: Spinner? = label as Spinner?
        if (spinner != null) {
            viewId = R.id.rowAlarmSpeed
            val rowAlarmSpeed = N5.j_2.j(R.id.rowAlarmSpeed, rootView)
            val editText: EditText? = rowAlarmSpeed as EditText?
            if (editText != null) {
                viewId = R.id.rowDrivingTime
                val rowDrivingTime = N5.j_2.j(R.id.rowDrivingTime, rootView)
                val editText2: EditText? = rowDrivingTime as EditText?
                if (editText2 != null) {
                    viewId = R.id.firstRow
                    val firstRow = N5.j_2.j(R.id.firstRow, rootView)
                    val rowLabel: LeftRightTextView? = firstRow as LeftRightTextView?
                    if (rowLabel != null) {
                        viewId = R.id.secondRow
                        val secondRow = N5.j_2.j(R.id.secondRow, rootView)
                        val leftRightTextView: LeftRightTextView? = secondRow as LeftRightTextView?
                        if (leftRightTextView != null) {
                            viewId = R.id.thirdRow
                            val thirdRow = N5.j_2.j(R.id.thirdRow, rootView)
                            val leftRightTextView2: LeftRightTextView? = thirdRow as LeftRightTextView?
                            if (leftRightTextView2 != null) {
                                viewId = R.id.tips
                                val tips = N5.j_2.j(R.id.tips, rootView)
                                val tip: TextView? = tips as TextView?
                                if (tip != null) {
                                    return ActivityAlarmNormalBinding(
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
        val missingId = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}

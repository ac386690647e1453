package app.dialog

import app.analog.AnalogBaseActivity
import app.util2.AppUtils
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * Confirm button of the analog sensor reports (ClickLambda kind 19): queries the range shown in
 * the start (first) and end (second) time rows; throttled taps are dropped.
 */
class AnalogQueryAction(val activity: AnalogBaseActivity) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        if (!AppUtils.instance.isThrottled()) {
            val startTime = (activity.mChooseVB.firstView as LeftRightTextView).rightText
            val endTime = (activity.mChooseVB.secondView as LeftRightTextView).rightText
            activity.viewModel.queryByTime(startTime, endTime)
        }
        return Unit
    }
}

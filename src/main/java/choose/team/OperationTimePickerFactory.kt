package choose.team

import com.qc31.gd_gps.ui.main.report.operation.OperationActivity
import picker.AnalysisAdapter2

/**
 * The time picker of the operation report (TaskInvoker kind 14), made on first use: limited to
 * 2000-01-01 00:00 .. 2050-11-30 23:59, the picked time goes to the screen's timeSelectListener.
 * The picker's range ends are hard limits, so scrolling stops there (not cyclic).
 */
class OperationTimePickerFactory(private val activity: OperationActivity) : () -> Any? {
    override fun invoke(): Any? {
        val listener = activity.timeSelectListener
        return AnalysisAdapter2(activity, listener, "2000-01-01 00:00", "2050-11-30 23:59", false)
    }
}

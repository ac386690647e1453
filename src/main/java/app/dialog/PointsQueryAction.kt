package app.dialog

import com.qc31.gd_gps.ui.main.report.points.PointsActivity

/**
 * Confirm button of the hourly points report (ClickLambda kind 29): asks the view model for the
 * points of the chosen car and date; without a car it only shows the hint.
 */
class PointsQueryAction(val activity: PointsActivity) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        activity.viewModel.getPointsData()
        return Unit
    }
}

package app.dialog

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.report.points.PointsActivity

/**
 * Confirm button of the hourly points report (ClickLambda kind 29): without a car it shows the
 * enter-car hint; otherwise it asks for the points of the chosen car and date.
 */
class PointsQueryAction(val activity: PointsActivity) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val viewModel = activity.viewModel
        if (viewModel.carId.length == 0) {
            viewModel.toast(R.string.enter_car_id)
        } else {
            // ChooseTask kind 22 is the view model's own request: it shows the loading and runs
            // on a new plain thread, not through the Rx pipeline the other queries use.
            viewModel.getPointsData()
        }
        return Unit
    }
}

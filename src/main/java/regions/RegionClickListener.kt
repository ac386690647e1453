package regions

import android.content.Intent
import android.view.View
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity
import com.qc31.gd_gps.ui.main.report.region.RegionsActivity

/**
 * Kind 0 opens the region picker (its ids come back through RegionCarsResultCallback kind 1);
 * any other kind runs the query over the range shown in the time rows.
 */
class RegionClickListener(private val activity: RegionCarsActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.secondResultLauncher.launch(Intent(activity, RegionsActivity::class.java).apply {
                // The regions chosen before come back checked.
                putExtra("data", activity.viewModel.selectedId)
            })
            else -> activity.viewModel.isParamOk(
                (activity.mChooseVB.startTimeView as LeftRightTextView).getRightText(),
                (activity.mChooseVB.endTimeView as LeftRightTextView).getRightText()
            )
        }
    }
}

package regions

import android.content.Intent
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.RegionCar
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity
import com.qc31.gd_gps.ui.main.report.region.RegionInfoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 opens the result (RegionInfoActivity, titled with the car), kind 1 shows a toast, kind 2
 * and 3 put the start and the end time into their rows.
 */
class RegionCarsConsumer(private val activity: RegionCarsActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, RegionInfoActivity::class.java).apply {
                putExtra("data", t as RegionCar)
                putExtra("title", activity.viewModel.carName)
            })
            1 -> (t as com.qc31.baselibrary.base.ToastEntity).let { activity.showToast(ToastEntity(it.toast, it.toastId, it.isShowLoading)) }
            2 -> (activity.mChooseVB.startTimeView as LeftRightTextView).setRightText(t as String)
            else -> (activity.mChooseVB.endTimeView as LeftRightTextView).setRightText(t as String)
        }
    }
}

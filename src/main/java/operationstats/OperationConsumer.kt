package operationstats

import android.content.Intent
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.databinding.ActivityOperationBinding
import com.qc31.gd_gps.entity.ArrearsInfo
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity
import com.qc31.gd_gps.ui.main.report.operation.OperationInfoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Kind 0 shows the range's end day in the label row, kind 1 shows a toast, kind 2 redraws the time
 * options so the highlight follows the chosen range, and kind 3 opens the result list.
 */
class OperationConsumer(private val activity: OperationActivity, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (activity.binding as ActivityOperationBinding).lrTvOverDate.setRightText(t as String)
            1 -> activity.showToast(t as ToastEntity)
            2 -> (activity.timeAdapter as OperationActivity.ChooseTimeAdapter).notifyDataSetChanged()
            else -> activity.startActivity(Intent(activity, OperationInfoActivity::class.java)
                .putParcelableArrayListExtra("data", t as ArrayList<ArrearsInfo>))
        }
    }
}

/*
 * Handles values delivered to the history-line activity, with actionId choosing the reaction. Id 0
 * shows a toast entity, ids 1 and 2 write a string into the right side of the first or second time
 * row, and any other id opens the detail screen for a HistoryLine.
 */
package app.historyline

import android.content.Intent
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity
import app.binding3.HistoryLineBinding
import app.listener2.AppContextHolder
import app.rx.Consumer2
import com.qc31.gd_gps.custom.LeftRightTextView

class HistoryActionConsumer(val activity: HistoryLineActivity, val actionId: Int) :
    Consumer2<Any> {
    override fun accept(it: Any) {
        when (actionId) {
            0 -> {
                activity.showToast(it as ToastEntity)
            }

            1 -> {
                (activity.timeItemBinding.innerBinding as LeftRightTextView).setRightText(it as String)
            }

            2 -> {
                (activity.timeItemBinding.secondView as LeftRightTextView).setRightText(it as String)
            }

            else -> {
                // The entity is only cast here and not read further; every extra comes from the
                // view model or the input field.
                val entity = it as HistoryLine
                val distance = (activity.binding as HistoryLineBinding).otherInput.text.toString()
                // An empty input is sent as "0", so the "other" extra is never an empty string.
                val remarksStr = distance.ifEmpty { "0" }

                val clazz =
                    AppContextHolder.getInstance().getActivityClass("HistoryLineInfoActivity");
                val intent = Intent(activity, clazz)
                intent.putExtra("title", activity.viewModel.carName)
                intent.putExtra("carId", activity.viewModel.carId)
                intent.putExtra("other", remarksStr)
                intent.putExtra("data", activity.viewModel.queryParams)
                intent.putExtra("teamName", activity.viewModel.teamName)
                intent.putExtra("videos", activity.viewModel.videos)
                activity.startActivity(intent)
            }
        }
    }
}

/*
 * Reacts to events from the fragment's streams, with the type code choosing the action. It shows a
 * toast (0), or sets the start (1) or end (2) time text. Any other code opens the history-line
 * detail activity with the car name, speed, query parameters, car id and videos.
 */
package app.carline

import android.content.Intent
import app.listener2.AppContextHolder
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView

import io.reactivex.rxjava3.functions.Consumer
class CarLineEventConsumer(val fragment: HistoryLineFragment, val type: Int) : Consumer<Any> {
    override fun accept(obj: Any) {
        when (type) {
            0 -> fragment.handleToast(obj as ToastEntity)
            1 -> (fragment.mChooseTimeVB.firstText as LeftRightTextView).setRightText(obj as String)
            2 -> (fragment.mChooseTimeVB.secondText as LeftRightTextView).setRightText(obj as String)
            else -> {
                // An empty speed field is sent as "0", so the detail screen always gets a value in
                // "other".
                var mile = fragment.binding.speed.getText().toString()
                if (mile.isEmpty()) {
                    mile = "0"
                }
                // The activity class is found through AppContextHolder by the name
                // HistoryLineInfoActivity rather than referenced directly.
                val activityClass = AppContextHolder.getInstance().findClass("HistoryLineInfoActivity")
                val requireContext = fragment.requireContext()
                val intent = Intent(requireContext, activityClass)
                intent.putExtra("title", fragment.viewModel.carName)
                intent.putExtra("other", mile)
                intent.putExtra("data", fragment.viewModel.queryParams)
                intent.putExtra("carId", fragment.viewModel.carId)
                intent.putExtra("videos", fragment.viewModel.videos)
                requireContext.startActivity(intent)
            }
        }
    }
}

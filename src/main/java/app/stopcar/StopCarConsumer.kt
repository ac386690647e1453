/*
 * Receives values for the stop-car screen, with kind fixing the value type. Kinds 0 and 1 are the
 * start and end time texts, 2 is a toast to show, and any other kind is a StopStats result that is
 * cached before the detail screen opens.
 */
package app.stopcar

import android.content.Intent
import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.StopStats
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarInfoActivity

class StopCarConsumer(val activity: StopCarActivity, val kind: Int) : Consumer2<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                val s = it as String
                activity.binding.lrvStartTime.setRightText(s)
            }
            1 -> {
                val s = it as String
                activity.binding.lrvEndTime.setRightText(s)
            }
            2 -> {
                val it = it as ToastEntity
                activity.showToast(it)
            }
            else -> {
                val it = it as StopStats
                DictionaryCache.stopStats = it
                activity.startActivity(Intent(activity, StopCarInfoActivity::class.java).apply {
                    putExtra("title", activity.viewModel.carName)
                    // The subtitle uses the first ten characters of each time text, so both texts
                    // must be at least ten characters long or substring throws.
                    putExtra("startTime", "${activity.binding.lrvStartTime.getRightText().substring(0,10)}  ~  ${activity.binding.lrvEndTime.getRightText().substring(0,10)}")
                })
            }
        }
    }
}

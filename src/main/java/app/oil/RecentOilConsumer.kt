/*
 * Applies an emitted value to the activity according to kind: 0 shows a ToastEntity, 1 fills the
 * plate field, and any other kind fills the team-name field. A value of the wrong type throws
 * ClassCastException.
 */
package app.oil

import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity

class RecentOilConsumer(private val activity: RecentOilActivity, private val kind: Int) : Consumer2<Any?> {
    override fun accept(any: Any?) {
        when (kind) {
            0 -> activity.showToast(any as ToastEntity)
            1 -> activity.binding.plateInput.setText(any as String)
            else -> activity.binding.teamNameInput.setText(any as String)
        }
    }
}

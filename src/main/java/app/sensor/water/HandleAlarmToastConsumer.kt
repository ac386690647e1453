package app.sensor.water

import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity

/** Shows the alarm handling screen's toasts (ResultDispatcher kind 9). */
class HandleAlarmToastConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        (target as HandleAlarmInfoActivity).showToast(e as ToastEntity)
    }
}

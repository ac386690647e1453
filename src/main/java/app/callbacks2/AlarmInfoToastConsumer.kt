package app.callbacks2

import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmInfoActivity2

/** Shows the alarm info screen's toasts (ResultDispatcher kind 12). */
class AlarmInfoToastConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        (target as AlarmInfoActivity2).showToast(input as ToastEntity)
    }
}

package app.callbacks2

import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalActivity

/** Shows the team location screen's toasts (ResultDispatcher kind 22). */
class TeamLocalToastConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        (target as TeamLocalActivity).showToast(input as ToastEntity)
    }
}

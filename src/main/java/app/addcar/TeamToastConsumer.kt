package app.addcar

import app.choose2.ChooseTeamFragment2
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity

// Shows the team picker's toasts; kind 6 of this package's merged result consumer hands on here.
class TeamToastConsumer(private val fragment: ChooseTeamFragment2) : Consumer2<Any?> {
    override fun accept(item: Any?) {
        fragment.handleToast(item as ToastEntity)
    }
}

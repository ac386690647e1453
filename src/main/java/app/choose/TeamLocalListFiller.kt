package app.choose

import com.qc31.gd_gps.ui.main.monitor.teamlocal.TeamLocalActivity

/** Shows the teams in the team location list (CallbackHandler case 22). */
class TeamLocalListFiller(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val data = p1 as ArrayList<Nothing>?
        (target as TeamLocalActivity).apply {
            adapter.value.setList(data)

        }
    }
}

package app.addcar

import app.rx.Consumer2
import app.velrotec.MultiActionTask
import app.worker.Worker
import choose.team.TeamViewModel
import com.qc31.gd_gps.R

// The platform's teams for the team picker: indexed on a worker (MultiActionTask kind 5) and kept
// for the search; kind 2 of this package's merged result consumer hands on here.
class TeamListResultConsumer(private val target: TeamViewModel) : Consumer2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any?) {
        with (target) {
            setLoading(false)
            val teams = item as ArrayList<Nothing>
            if (teams.isEmpty()) {
                showToastRes(R.string.na)
            } else {
                Worker(MultiActionTask(this, teams, 5)).start()
                // The list is replaced in place rather than reassigned, so holders of
                // allTeams see the new contents.
                allTeams.clear()
                allTeams.addAll(teams)
                filteredListState.emit(allTeams)
            }
        }
    }
}

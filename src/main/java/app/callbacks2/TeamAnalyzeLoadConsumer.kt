package app.callbacks2

import app.choose2.ChooseCarRepository
import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamCars

/**
 * Keeps the platform's teams and cars, then lists the child teams of the team shown by the team
 * analysis screen (ResultDispatcher kind 0).
 */
class TeamAnalyzeLoadConsumer(private val vm: TeamAnalyzeViewModel) : Consumer2<Any> {
    override fun accept(input: Any) {
        val tc = input as TeamCars
        ChooseCarRepository.loadTeamCars(tc, false)
        // Only child teams of the current team are offered. With none, a toast is shown
        // and the list is not made visible.
        val children = ChooseCarRepository.listChildTeams(vm.currentTeamId)
        if (children.isEmpty()) vm.showToastRes(R.string.noTeam)
        else { vm.teamsLiveData.postValue(children); vm.teamListVisibleLiveData.postValue(true) }
    }
}

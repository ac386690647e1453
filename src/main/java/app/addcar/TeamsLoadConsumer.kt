package app.addcar

import app.choose2.ChooseCarRepository
import app.choose2.ChooseTeamViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TeamCars

// Loads the platform's teams and cars and lists the child teams of the selected one;
// kind 7 of this package's merged result consumer hands on here.
class TeamsLoadConsumer(private val viewModel: ChooseTeamViewModel) : Consumer2<Any?> {
    override fun accept(item: Any?) {
        with(viewModel) {
            // Team cars are loaded into the repository first because listChildTeams reads from
            // it. Swapping these two lines would list teams before the load.
            ChooseCarRepository.loadTeamCars(item as TeamCars, false)
            val teams = ChooseCarRepository.listChildTeams(selectedId)
            if (teams.isEmpty()) {
                showMessage(R.string.no_child_team)
            } else {
                teamsLiveData.value = teams
                searchResults.value = teams
            }
        }
    }
}

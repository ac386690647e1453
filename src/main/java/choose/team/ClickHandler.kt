/*
 * Handles the team picker's two back buttons by mode: mode 0 moves up one level in the view
 * model's stack of visited team ids, and any other mode clears that stack and returns to the root
 * id "0". Either mode reloads the team list when it moves.
 */
package choose.team

import android.view.View

import app.listener2.AppContextHolder
import com.qc31.gd_gps.R

class ClickHandler(
    @JvmField val owner: ChooseTeamFragment,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Step back to the parent team
                val viewModel = owner.viewModel
                val teamIds = viewModel.teamIds
                // One entry or none means the stack is already at its top.
                if (teamIds.size <= 1) {
                    viewModel.toast(R.string.top_team_reached_2)
                } else if (viewModel.teamId == "0") {
                    viewModel.refresh()
                } else {
                    // Pops the current id and makes the new last one current, e.g. ["0", "12",
                    // "34"] becomes ["0", "12"] with teamId "12".
                    teamIds.removeAt(teamIds.lastIndex)
                    viewModel.teamId = teamIds.last()
                    if (viewModel.teamId == "0") {
                        viewModel.refresh()
                        viewModel.showAll.postValue(true)
                    }
                    val subject = viewModel.teamNameSubject.value
                    val info = viewModel.teams.value[viewModel.teamId]
                    // A team not found in the loaded map, such as the root, gets the all-teams
                    // label; this throws if the application context was never stored.
                    val teamName = info?.teamName ?: run {
                        val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                        context.getString(R.string.all_team)
                    }
                    subject.e(teamName)
                    viewModel.loadTeams(viewModel.teamId, true)
                }
            }
            else -> {
                // Jump back to the root team
                val viewModel = owner.viewModel
                val teamIds = viewModel.teamIds
                // Already at the root, only a toast is shown.
                if (teamIds.size > 0 && viewModel.teamId != "0") {
                    teamIds.clear()
                    viewModel.teamId = "0"
                    viewModel.loadTeams("0", false)
                    viewModel.showAll.postValue(true)
                    viewModel.refresh()
                } else {
                    viewModel.toast(R.string.top_team_reached)
                }
            }
        }
    }
}

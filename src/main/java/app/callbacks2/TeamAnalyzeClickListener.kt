/*
 * Handles the two header taps of the team-analysis screen, chosen by eventType: 0 steps back one
 * team level, and any other value jumps back to the root team. Both read and change the view
 * model's team id and name stacks and its current team id, then post new title, team list and
 * visibility values through its LiveData.
 */
package app.callbacks2

import android.view.View
import app.choose2.ChooseCarRepository
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.monitor.analyze.TeamAnalyzeActivity

class TeamAnalyzeClickListener(
    private val activity: TeamAnalyzeActivity,
    private val eventType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (eventType) {
            0 -> {
                activity.getViewModel().apply {
                    val stack = teamIdStack
                    // A stack with one entry or none has no level to go back to, so a toast is
                    // shown instead.
                    if (stack.size <= 1) {
                        showToastRes(R.string.data_loading_error)
                    } else if (currentTeamId == "0") {
                        selectTeam("0", "")
                    } else {
                        // Step one level back up the team hierarchy
                        stack.removeAt(stack.lastIndex)
                        teamNameStack.removeAt(teamNameStack.lastIndex)
                        // The title and current id come from the new tops: stacks [0, A, B] become
                        // [0, A], and team A's children are listed.
                        titleLiveData.postValue(teamNameStack.last())
                        currentTeamId = stack.last()
                        teamsLiveData.postValue(ChooseCarRepository.listChildTeams(currentTeamId))
                        teamListVisibleLiveData.postValue(currentTeamId == "0")
                    }
                }
            }

            else -> {
                activity.getViewModel().apply {
                    // Setting currentTeamId to "0" before resetToRoot matters, because resetToRoot
                    // lists the children of currentTeamId.
                    if (teamIdStack.size > 0 && currentTeamId != "0") {
                        currentTeamId = "0"
                        resetToRoot()
                    } else {
                        showToastRes(R.string.data_loading_error)
                    }
                }
            }
        }
    }
}

/*
 * Handles a click that moves the team chooser up its path of chosen teams. In mode 0 it steps back
 * one level and shows the parent's child teams; in any other mode it jumps straight to the root.
 */
package app.choose2

import android.view.View
import com.qc31.gd_gps.R

class ChooseCarActionClickListener(
    private val fragment: ChooseTeamFragment2,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel
        val chooseIds = viewModel.chooseIds
        val chooseNames = viewModel.chooseNames
        if (mode != 0) {
            // Any non-zero mode resets to root "0" in one step; if the path is empty or already at
            // root, it only shows a toast.
            if (chooseIds.isEmpty() || viewModel.selectedId == "0") {
                viewModel.showToastRes(R.string.already_the_root_directory)
            } else {
                viewModel.selectedId = "0"
                viewModel.resetTeams()
            }
            return
        }
        if (chooseIds.size <= 1) {
            viewModel.showToastRes(R.string.already_the_root_directory)
        } else if (viewModel.selectedId == "0") {
            viewModel.selectTeam("0", "")
        } else {
            // Drops the last entry from both parallel lists. For example, ids [0, A, B] become [0,
            // A], so A is shown again with its child teams only and no cars. The size check above
            // leaves at least one entry for last().
            chooseIds.removeAt(chooseIds.lastIndex)
            chooseNames.removeAt(chooseNames.lastIndex)
            viewModel.selectedNameLiveData.postValue(chooseNames.last())
            viewModel.selectedId = chooseIds.last()
            viewModel.teamsLiveData.postValue(ChooseCarRepository.listChildTeams((viewModel.selectedId)))
        }
    }
}

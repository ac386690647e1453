/*
 * Dispatches team manager actions by code. Code 0 fills the list. Code 1 applies a delete result.
 * Code 2 opens the add screen. Code 3 opens the modify screen. Any other code asks to confirm a
 * delete. The adding and modifying paths publish DictionaryCache.occupiedCarIds before launching
 * AddModifyTeamActivity, so that screen can tell which cars are already taken. All paths rely on
 * activity.adapter.selectedPosition, where -1 means nothing is selected.
 */
package app.log

import android.content.Intent
import app.analytics.MessageDialog
import app.locale.Logger
import app.util2.DictionaryCache
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GroupInfo
import com.qc31.gd_gps.ui.main.monitor.teammanager.AddModifyTeamActivity
import com.qc31.gd_gps.ui.main.monitor.teammanager.TeamManagerActivity

class TeamManagerClickHandler(val activity: TeamManagerActivity, val action: Int) : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        when (action) {
            0 -> {
                // This is an unchecked cast; the argument must be an ArrayList of GroupInfo.
                val list = it as ArrayList<GroupInfo>
                activity.adapter.setList(list)
                return Unit
            }

            1 -> {
                val isSuccess = it as Boolean
                if (isSuccess) {
                    // This assumes a row is still selected; the selectedPosition of -1 is not
                    // valid for removeAt.
                    val deleted = activity.adapter.data.removeAt(activity.adapter.selectedPosition)
                    // The deleted group's cars are free again for a new or modified team.
                    activity.viewModel.groups.remove(deleted)
                    deleted.carIds?.forEach { activity.viewModel.allCarIds.remove(it) }
                    // The selection is reset because the removed row's position no longer refers
                    // to the same team.
                    activity.adapter.selectedPosition = -1
                    activity.adapter.notifyDataSetChanged()
                }
                return Unit
            }

            2 -> {
                activity.apply {
                    val intent = Intent(this@apply, AddModifyTeamActivity::class.java)
                    // A value of false tells the next screen that a new team is being added, not
                    // an existing one modified.
                    intent.putExtra("other", false)
                    // A new team may not take cars that are already in a team.
                    DictionaryCache.occupiedCarIds = viewModel.allCarIds
                    launcher.launch(intent)
                }
                return Unit
            }

            3 -> {
                // -1 means no row is selected, so a toast is shown instead of opening the editor.
                if (activity.adapter.selectedPosition == -1) {
                    AppSession.showToast(R.string.choose_team_first, activity)
                } else {
                    val item = activity.adapter.data[activity.adapter.selectedPosition]
                    activity.apply {
                        selectedId = item.name
                        val intent = Intent(this@apply, AddModifyTeamActivity::class.java)
                        // Builds a comma-separated id string: ["A","B"] first becomes ",A,B", then
                        // dropping the leading comma gives "A,B". A null or empty list leaves "".
                        var carIdsText = ""
                        val carIds = item.carIds
                        if (carIds != null && carIds.isNotEmpty()) {
                            for (carId in carIds) {
                                carIdsText += ",$carId"
                            }
                            carIdsText = carIdsText.substring(1)
                        }
                        intent.putExtra("carId", carIdsText)
                        intent.putExtra("other", true)
                        intent.putExtra("teamName", item.name)
                        // Collects the cars of all other teams.
                        val groupName = selectedId
                        val otherCarIds = ArrayList<String>()
                        for (group in viewModel.groups) {
                            Logger.log("----------------$groupName     ${group.name}")
                            if (groupName != group.name) {
                                otherCarIds.addAll(group.carIds ?: arrayListOf())
                            }
                        }
                        DictionaryCache.occupiedCarIds = otherCarIds
                        launcher.launch(intent)
                    }
                }
                return Unit
            }

            else -> {
                // Every action code other than 0 to 3 lands here.
                if (activity.adapter.selectedPosition == -1) {
                    AppSession.showToast(R.string.choose_team_to_delete, activity)
                } else {
                    val dialog =
                        MessageDialog(activity, app.click.TeamDeleteClickListener(activity), 22)
                    dialog.showMessage(activity.getString(R.string.confirm_delete_team))
                }
                return Unit
            }
        }
    }
}

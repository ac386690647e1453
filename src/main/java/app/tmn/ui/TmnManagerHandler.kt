/*
 * Routes the callbacks of a terminal-manager screen through one class, with caseIndex fixed at
 * construction choosing the branch. The click branches check the current search mode and
 * selection, then open the delete, add or modify screens through fourthPickLauncher. In mode 0 the
 * delete check asks the server first. The text and mode branches update the view model's
 * inputValue, mode, carId, teamId and tmnList and reset the adapter. The result branches show the
 * searched list or, after a true result, dismiss the dialog and search again.
 */
package app.tmn.ui

import android.content.Intent
import android.view.View
import app.binding3.TmnManagerActivityBinding
import app.di.ViewUtils
import app.util2.AppUtils
import app.locale.JsonUtils
import app.locale.Logger
import app.rx.RxSource
import app.util.CollectionUtils
import app.util2.DictionaryCache
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteOtherTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnManagerActivity

class TmnManagerHandler(
    private val activity: TmnManagerActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when (caseIndex) {
            0 -> {
                val items = event as ArrayList<*>?
                val sentinel = TmnManagerActivity.DEFAULT_VALUE
                // A null or empty list shows the no_team_delete toast and opens nothing; otherwise
                // DeleteTmnActivity gets the current teamId and teamName.
                if (items == null || items.isEmpty()) {
                    AppSession.showToast(R.string.no_team_delete, activity)
                    return
                }
                val launcher = activity.fourthPickLauncher
                val intent = Intent(activity, DeleteTmnActivity::class.java).apply {
                    putExtra("teamId", activity.viewModel.teamId)
                    putExtra("teamName", activity.viewModel.teamName)
                }
                launcher.launch(intent)
            }

            1 -> {
                val view = event as View
                val sentinel = TmnManagerActivity.DEFAULT_VALUE
                // The add screen always gets isAdd set to true, plus the current team and
                // pendingFlag as no_auth.
                val intent = Intent(activity, AddTmnActivity::class.java).apply {
                    Logger.log("============================" + activity.viewModel.teamId + "  " + activity.viewModel.teamName)
                    putExtra("teamId", activity.viewModel.teamId)
                    putExtra("teamName", activity.viewModel.teamName)
                    putExtra("isAdd", true)
                    putExtra("no_auth", activity.pendingFlag)
                }
                activity.fourthPickLauncher.launch(intent)
            }

            2 -> {
                val view = event as View
                val sentinel = TmnManagerActivity.DEFAULT_VALUE
                val mode = activity.viewModel.mode
                var shouldOpenModify = true
                // Each mode needs its own input before editing. Mode 0 needs a teamId, mode 1 a
                // carId, and modes 2 to 4 a non-empty inputValue, each with its own toast. Any
                // other mode value skips this check.
                when (mode) {
                    0 -> {
                        if (activity.viewModel.teamId.length == 0) {
                            shouldOpenModify = false
                            AppSession.showToast(R.string.team_choose, activity)
                        }
                    }
                    1 -> {
                        if (activity.viewModel.carId.length == 0) {
                            shouldOpenModify = false
                            AppSession.showToast(R.string.car_choose, activity)
                        }
                    }
                    2 -> {
                        if (activity.viewModel.inputValue.length == 0) {
                            shouldOpenModify = false
                            AppSession.showToast(R.string.plate_input, activity)
                        }
                    }
                    3 -> {
                        if (activity.viewModel.inputValue.length == 0) {
                            shouldOpenModify = false
                            AppSession.showToast(R.string.tmn_number_input, activity)
                        }
                    }
                    4 -> {
                        if (activity.viewModel.inputValue.length == 0) {
                            shouldOpenModify = false
                            AppSession.showToast(R.string.watch_num_input, activity)
                        }
                    }
                }
                // The row check runs only if the mode check passed, so at most one toast appears.
                // For example, mode 1 with a carId but selectedPosition -1 shows tmn_choose.
                if (shouldOpenModify && activity.adapter.selectedPosition == -1) {
                    shouldOpenModify = false
                    AppSession.showToast(R.string.tmn_choose, activity)
                }
                if (!shouldOpenModify) {
                    return
                }
                // The selected row travels to ModifyTmnActivity as a JSON string under "data";
                // selectedPosition is known not to be -1 here.
                val intent = Intent(activity, ModifyTmnActivity::class.java).apply {
                    putExtra(
                        "data",
                        JsonUtils.toJsonString(activity.adapter.getData().get(activity.adapter.selectedPosition))
                    )
                    putExtra("no_auth", activity.pendingFlag)
                }
                activity.fourthPickLauncher.launch(intent)
            }

            3 -> {
                val view = event as View
                val sentinel = TmnManagerActivity.DEFAULT_VALUE
                // In mode 0, deletion starts with a server query for the team. Loading is set
                // first, and the result goes to TmnViewModelConsumer case 5 or to the view model's
                // error handler.
                if (activity.viewModel.mode == 0) {
                    if (activity.viewModel.teamId.length == 0) {
                        AppSession.showToast(R.string.team_choose, activity)
                        return
                    }
                    val viewModel = activity.viewModel
                    viewModel.setLoading(true)
                    val source = ViewUtils.getApiHolder().queryTeamDelete(viewModel.teamId)
                    RxSource(source, AppUtils.wrapProvider(viewModel).target, 5)
                        .subscribe(
                            TmnViewModelConsumer(viewModel, 5),
                            viewModel.errorHandler()
                        )
                    return
                }
                // Only terminals without a bound car can be deleted here
                val deleteData = activity.viewModel.tmnList.filter { item ->
                    Logger.log("=========" + item)
                    item.carId == null || item.carId == ""
                }
                activity.viewModel.busy = deleteData.isEmpty()
                Logger.log("=========" + activity.viewModel.busy)
                // The copy is stored in DictionaryCache.stopList before the empty check, so an
                // empty result still replaces the earlier list. The delete intent carries no
                // extras.
                DictionaryCache.stopList = CollectionUtils.copyList(deleteData)
                if (activity.viewModel.busy) {
                    AppSession.showToast(R.string.no_tmn_delete, activity)
                    return
                }
                val intent = Intent(activity, DeleteOtherTmnActivity::class.java)
                activity.fourthPickLauncher.launch(intent)
            }

            4 -> {
                val inputText = event as String
                val sentinel = TmnManagerActivity.DEFAULT_VALUE
                // Cleared text dismisses any pending request and empties the adapter, tmnList and
                // results; any other text becomes inputValue and starts a search through submit.
                if (inputText.length == 0) {
                    activity.viewModel.pendingRequest?.dismiss()
                    activity.adapter.setList(null)
                    activity.viewModel.tmnList.clear()
                    (activity.binding as TmnManagerActivityBinding).resultsContainer.visibility = View.GONE
                } else {
                    activity.viewModel.inputValue = inputText
                    activity.viewModel.submit()
                }
            }

            5 -> {
                val selectedMode = event as Int
                val sentinel = TmnManagerActivity.DEFAULT_VALUE
                val viewModel = activity.viewModel
                // Choosing the mode that is already active does nothing, which keeps the current
                // input and selection.
                if (viewModel.mode == selectedMode) {
                    return
                }
                viewModel.mode = selectedMode
                val binding = activity.binding as TmnManagerActivityBinding
                val typeLabel = activity.typeTitles[selectedMode]
                binding.typeText.text = typeLabel
                // Modes 0 and 1 use searchInput and hide secondaryInput; the other modes do the
                // reverse. The type label and the hint are looked up by mode index, so typeTitles
                // and statusTitles need an entry for every selectable mode.
                val usesSearchInput = selectedMode == 0 || selectedMode == 1
                val inputHint = activity.statusTitles[selectedMode]
                if (usesSearchInput) {
                    binding.searchInput.setText("")
                    binding.searchInput.hint = inputHint
                } else {
                    binding.secondaryInput.hint = inputHint
                    binding.secondaryInput.setText("")
                }
                // The label reads watch_num in mode 3, tmn_num in mode 4 and plate_num otherwise.
                // Switching from 0 to 3, for example, shows secondaryInput with statusTitles[3] as
                // its hint and the watch_num label.
                when (selectedMode) {
                    3 -> binding.labelText.setText(R.string.watch_num)
                    4 -> binding.labelText.setText(R.string.tmn_num)
                    else -> binding.labelText.setText(R.string.plate_num)
                }
                // All search state is reset so nothing chosen under the old mode carries over: the
                // input, ids, terminal list, selection and shown results.
                viewModel.inputValue = ""
                viewModel.carId = ""
                viewModel.teamId = ""
                viewModel.tmnList.clear()
                binding.searchInput.visibility = if (usesSearchInput) View.VISIBLE else View.GONE
                binding.secondaryInput.visibility = if (usesSearchInput) View.GONE else View.VISIBLE
                activity.adapter.selectedPosition = -1
                activity.adapter.selectedMode = selectedMode
                activity.adapter.setList(null)
                binding.resultsContainer.visibility = View.GONE
            }

            6 -> {
                val combinedState = event as ArrayList<TmnManager>?
                val sentinel = TmnManagerActivity.DEFAULT_VALUE
                // A null or empty result sets the chooserHelper view as the empty view and hides
                // the results container; setList always receives the list.
                if (combinedState == null || combinedState.isEmpty()) {
                    activity.adapter.setEmptyView(activity.chooserHelper.value as View)
                    (activity.binding as TmnManagerActivityBinding).resultsContainer.visibility = View.GONE
                } else {
                    (activity.binding as TmnManagerActivityBinding).resultsContainer.visibility = View.VISIBLE
                }
                activity.adapter.setList(combinedState)
            }

            else -> {
                val success = event as Boolean
                val sentinel = TmnManagerActivity.DEFAULT_VALUE
                // On a true result the dialog is closed and submit runs the current search again.
                if (!success) {
                    return
                }
                activity.dialog?.dismiss()
                activity.viewModel.submit()
            }
        }
    }

}

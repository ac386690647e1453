/*
 * Dispatches the team add/modify screen's callbacks by the index fixed at construction. Index 0
 * opens car selection, 1 validates and saves the team, and any other value treats the argument as
 * a Boolean save result. The save path reads the name from the binding and the chosen ids from the
 * view model, then turns loading on and calls one of two endpoints. The response goes to
 * TeamSaveConsumer and errors go to the view model's errorConsumer.
 */
package app.log

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import com.qc31.gd_gps.R
import rx.RxHelper
import app.util2.DictionaryCache
import autodispose2.AutoDispose
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.ui.main.monitor.teammanager.AddModifyTeamActivity
import com.qc31.gd_gps.ui.main.monitor.teammanager.SelectCarsActivity

class AddModifyTeamClickHandler(activity: AddModifyTeamActivity, type: Int) : Function1<Any, Unit> {
    private val index: Int = type
    private val activity: AddModifyTeamActivity = activity
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                val v = p1 as View
                with(activity) {
                    val intent = Intent(this, SelectCarsActivity::class.java)
                    // Passes the currently chosen car ids under carId; the picker is started
                    // through the activity's launcher.
                    intent.putExtra("carId", viewModel.carId)
                    launcher.launch(intent)
                }
            }

            1 -> {
                val v = p1 as View
                with(activity) {
                    val tag = binding.teamNameView.text.toString()
                    // An empty name shows enter_team_name. With a name, an empty car selection
                    // shows choose_cars and nothing is sent.
                    if (0 != tag.length) {
                        if (viewModel.carId.isEmpty()) {
                            viewModel.showToastRes(R.string.choose_cars)
                        } else if (DictionaryCache.loaded) {
                            val teamViewModel = viewModel
                            val name = binding.teamNameView.text.toString()
                            // Loading is turned on before the request; TeamSaveConsumer turns it
                            // off when a response arrives.
                            teamViewModel.setLoading(true)
                            val client = ApiConfig.instance
                            // The old name is only sent when an existing team is modified.
                            val oldName = if (!teamViewModel.isAdd) teamViewModel.oldName else ""
                            val carIds = teamViewModel.carId
                            val observable = client.timedApi.addVideoGroup(name, oldName, carIds)
                            // The observable is passed as both arguments. AutoDispose binds the
                            // subscription to the view model as its scope.
                            RxHelper.applySchedulers(observable, observable)
                                .to(AutoDispose.autoDisposable(teamViewModel))
                                .subscribe(TeamSaveConsumer(teamViewModel, 1), teamViewModel.errorConsumer)
                        } else {
                            val teamViewModel = viewModel
                            val name = binding.teamNameView.text.toString()
                            teamViewModel.setLoading(true)
                            val client = ApiConfig.instance
                            val oldName = if (!teamViewModel.isAdd) teamViewModel.oldName else ""
                            val carIds = teamViewModel.carId
                            val observable = client.timedApi.addMonitorGroup(name, oldName, carIds)
                            RxHelper.applySchedulers(observable, observable)
                                .to(AutoDispose.autoDisposable(teamViewModel))
                                .subscribe(TeamSaveConsumer(teamViewModel, 0), teamViewModel.errorConsumer)
                        }

                    } else {
                        AppSession.showToast(this, R.string.enter_team_name)
                    }
                }
            }

            else -> {
                // Here the argument must be a Boolean. true sets the OK result and closes the
                // screen; false does nothing.
                val it = p1 as Boolean
                with(activity) {
                    if (it) {
                        AppSession.setResultOk(this)
                        finish()
                    }
                }
            }
        }
    }
}

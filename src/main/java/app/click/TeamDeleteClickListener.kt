package app.click

import android.view.View
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.composeScheduler
import app.log.TeamManagerResultConsumer
import app.log.TeamManagerViewModel
import app.util2.DictionaryCache
import autodispose2.AutoDispose
import autodispose2.Scopes
import com.qc31.gd_gps.ui.main.monitor.teammanager.TeamManagerActivity

/**
 * Confirm button of the team manager's delete dialog (ClickDispatcher kind 28): deletes the
 * selected group on the server.
 */
class TeamDeleteClickListener(val activity: TeamManagerActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // DictionaryCache.loaded decides which of the two group deletions is sent (video groups or
        // monitor groups); both branches otherwise run the same steps.
        val alarmRefreshIntervalOptions: Boolean = DictionaryCache.loaded
        val thirtyThree: TeamManagerActivity = activity
        if (alarmRefreshIntervalOptions) {
            val teamManagerViewModel: TeamManagerViewModel = thirtyThree.viewModel
            // Reads the team at the adapter's selected position, so a valid selection
            // must exist before this click.
            val teamName: String =
                thirtyThree.adapter.data[thirtyThree.adapter.selectedPosition].name
            // Loading is shown before the request starts, leaving the consumer to
            // clear it when the result arrives.
            teamManagerViewModel.setLoading(true)
            val apiProvider = ApiConfig.instance
            val members = apiProvider.timedApi.deleteVideoGroup(teamName)
            val source = members.composeScheduler(ApiSchedulers.scheduler)
            // The stream is bound to the view model's scope, so the subscription ends
            // when that scope ends.
            val scopeProvider = Scopes.completableOf(teamManagerViewModel)
            val resultConsumer: TeamManagerResultConsumer =
                TeamManagerResultConsumer(teamManagerViewModel, 0)
            val destination = teamManagerViewModel.getErrorHandler()
            source.to(AutoDispose.autoDisposable(scopeProvider))
                .subscribe(resultConsumer, destination)
        } else {
            val teamManagerViewModel2: TeamManagerViewModel =
                thirtyThree.viewModel
            val teamName2: String =
                thirtyThree.adapter.data[thirtyThree.adapter.selectedPosition].name
            teamManagerViewModel2.setLoading(true)
            val apiProvider2 = ApiConfig.instance
            val members2 = apiProvider2.timedApi.deleteMonitorGroup(teamName2)
            val source2 = members2.composeScheduler(ApiSchedulers.scheduler)
            val scopeProvider2 = Scopes.completableOf(teamManagerViewModel2)
            val resultConsumer2: TeamManagerResultConsumer =
                TeamManagerResultConsumer(teamManagerViewModel2, 1)
            val destination2 = teamManagerViewModel2.getErrorHandler()
            source2.to(AutoDispose.autoDisposable(scopeProvider2))
                .subscribe(resultConsumer2, destination2)
        }
    }
}

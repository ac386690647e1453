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
        // DictionaryCache.loaded decides which of the two group deletions is sent
        // (video groups or monitor groups); both branches otherwise run the same steps.
        val alarmRefreshIntervalOptions: Boolean = DictionaryCache.loaded
        val teamManagerViewModel: TeamManagerViewModel = activity.viewModel
        // Reads the team at the adapter's selected position, so a valid selection
        // must exist before this click.
        val teamName: String =
            activity.adapter.data[activity.adapter.selectedPosition].name
        // Loading is shown before the request starts, leaving the consumer to
        // clear it when the result arrives.
        teamManagerViewModel.setLoading(true)
        val api = ApiConfig.instance.timedApi
        val members = if (alarmRefreshIntervalOptions) api.deleteVideoGroup(teamName) else api.deleteMonitorGroup(teamName)
        // The stream is bound to the view model's scope, so the subscription ends
        // when that scope ends.
        members.composeScheduler(ApiSchedulers.scheduler)
            .to(AutoDispose.autoDisposable(Scopes.completableOf(teamManagerViewModel)))
            .subscribe(
                TeamManagerResultConsumer(teamManagerViewModel, if (alarmRefreshIntervalOptions) 0 else 1),
                teamManagerViewModel.getErrorHandler()
            )
    }
}

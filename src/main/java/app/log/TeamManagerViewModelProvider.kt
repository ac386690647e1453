/*
 * Returns the activity's default view model factory for kind 0, its view model store for kind 1,
 * and its default creation extras for any other kind.
 */
package app.log

import com.qc31.gd_gps.ui.main.monitor.teammanager.TeamManagerActivity

class TeamManagerViewModelProvider(val activity: TeamManagerActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

/*
 * Returns one of the activity's view model pieces, chosen by eventType: 0 the default factory, 1
 * the store, any other value the default creation extras.
 */
package app.callbacks2

import com.qc31.gd_gps.ui.main.monitor.analyze.TeamAnalyzeActivity

class TeamAnalyzeStoreProvider(
    private val activity: TeamAnalyzeActivity,
    private val eventType: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (eventType) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

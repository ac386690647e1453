/*
 * Supplies one of three activity objects, chosen by the index fixed at construction: the default
 * view-model factory for 0, the view-model store for 1, or the default creation extras for any
 * other index. The result is typed Any, so callers must cast it.
 */
package app.log

import com.qc31.gd_gps.ui.main.monitor.teammanager.AddModifyTeamActivity

class AddModifyTeamProviderLambda(activity: AddModifyTeamActivity, type: Int) : Function0<Any> {
    private val index: Int = type
    private val activity: AddModifyTeamActivity = activity
    override fun invoke(): Any {
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

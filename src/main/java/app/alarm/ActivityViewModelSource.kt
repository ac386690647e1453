package app.alarm

import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity

/**
 * Supplies the factory, store or creation extras of [activity] for its view model, selected by [action].
 */
class ActivityViewModelSource(
    private val activity: HandleAlarmInfoActivity,
    private val action: Int
) : () -> Any {

    /**
     * Action 0 gives the factory, 1 gives the store, and any other value gives the creation
     * extras.
     */
    override fun invoke(): Any {
        return when (action) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

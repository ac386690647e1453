package app.logcmd

import com.qc31.gd_gps.ui.main.report.logcmd.LogsActivity

/** Supplies the view-model factory, store or creation extras of the host activity. */
internal class LogsViewModelSource(private val activity: LogsActivity, private val kind: Int) : () -> Any {
    /**
     * Kind 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

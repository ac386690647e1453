/*
 * Supplies, on each call, one of the activity's view-model parts chosen by kind: 0 gives the
 * provider factory, 1 the view-model store, and any other value the default creation extras.
 */
package app.privira

import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity

class ActivityViewModelProvider(
    private val activity: HistoryVideoInfoActivity, private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

/*
 * Returns, by kind, VideoStatsActivity's default view model factory (0) or its view model store
 * (1). Any other kind returns its default creation extras.
 */
package app.video.stats

import com.qc31.gd_gps.ui.main.report.video.VideoStatsActivity

class ActivityViewModelSource(
    private val activity: VideoStatsActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}

/*
 * Supplies one view model input by kind: 0 the default factory, 1 the store, any other value the
 * default creation extras.
 */
package app.realvideo

import com.qc31.gd_gps.ui.videos.StopVideoActivity

class StopVideoViewModelProvider(
    val activity: StopVideoActivity,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> { return activity.defaultViewModelProviderFactory }
            1 -> { return activity.viewModelStore }
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}

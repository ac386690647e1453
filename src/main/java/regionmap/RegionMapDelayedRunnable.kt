package regionmap

import com.qc31.amap.ui.region.RegionMapActivity

/**
 * Posted work of RegionMapActivity: mode 0 sets the follow-mode buttons once the map is ready;
 * any other mode dismisses the talk dialog.
 */
class RegionMapDelayedRunnable(private val activity: RegionMapActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.updateModeViews()
            else -> RegionMapActivity.getPanelBinding(activity).dismiss()
        }
    }
}

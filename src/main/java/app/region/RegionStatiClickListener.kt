/*
 * Switches the activity's pager to page 0 for mode 0 and to page 1 for any other mode.
 */
package app.region

import com.qc31.gd_gps.ui.main.monitor.region.RegionStatiActivity

/**
 * RegionStatiActivity 的点击回调：
 *   0 → 切到第 0 页
 *   其它 → 切到第 1 页
 */
class RegionStatiClickListener(val activity: RegionStatiActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                activity.getBinding().pager.currentItem = 0
            }
            else -> {
                activity.getBinding().pager.currentItem = 1
            }
        }
    }
}

/*
 * Moves the activity's pager to page 0 when kind is 0, and to page 1 for any other kind.
 */
package app.region

import android.view.View
import com.qc31.gd_gps.ui.main.monitor.region.RegionSubActivity

class RegionSubTabClickListener(private val activity: RegionSubActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (kind) {
            0 -> activity.binding.pager.currentItem = 0
            else -> activity.binding.pager.currentItem = 1
        }
    }
}

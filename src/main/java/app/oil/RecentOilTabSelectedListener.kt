/*
 * Switches the activity's visible fragment to the one at the selected tab's index; reselecting or
 * leaving a tab does nothing.
 */
package app.oil

import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.ui.main.sensor.recent.RecentOilActivity

class RecentOilTabSelectedListener(private val activity: RecentOilActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val i = RecentOilActivity.REQUEST_CODE
        // A null tab falls back to index 0. The fragments list must hold an entry for every tab
        // position, or the lookup throws.
        activity.switchFragment(activity.fragments.value[tab?.position ?: 0])
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}

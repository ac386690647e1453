/*
 * Shows the fragment at the selected tab's position in WaterInfoActivity.fragments; reselecting or
 * unselecting a tab does nothing.
 */
package app.sensor.water

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.ui.main.sensor.water.WaterInfoActivity

class WaterInfoTabListener(private val activity: WaterInfoActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val value = activity.fragments
        // A null tab falls back to position 0, and a position past the end of the list throws
        // IndexOutOfBoundsException.
        val fragment = (value as ArrayList<*>)[tab?.position ?: 0]
        activity.showFragment(fragment as Fragment)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
}

/*
 * Switches WeightInfoActivity to the fragment at the selected tab's index in fragmentList. A null
 * tab falls back to index 0, and unselect and reselect do nothing.
 */
package app.weight

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.ui.main.sensor.weight.WeightInfoActivity

internal class WeightInfoTabListener(private val activity: WeightInfoActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val i = tab?.getPosition() ?: 0
        val fragment = activity.fragmentList
        activity.switchFragment(fragment.get(i) as Fragment)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}

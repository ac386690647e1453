/*
 * Shows the fragment at the selected tab's position in activity.fragments, using index 0 for a
 * null tab. Reselection and unselection do nothing, and a position past the end of the list
 * throws.
 */
package app.tempchart

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempInfoActivity

class TempInfoTabListener(
    val activity: TempInfoActivity
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        activity.showFragment((activity.fragments as ArrayList<*>)
            .get(tab?.position ?: 0)
            as Fragment
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}

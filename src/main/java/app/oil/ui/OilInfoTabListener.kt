package app.oil.ui

import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.ui.main.sensor.oil.OilInfoActivity

class OilInfoTabListener(private val activity: OilInfoActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab falls back to the first fragment. fragments must already be filled, or
        // this throws.
        val fragment = activity.fragments[tab?.position ?: 0]
        activity.showFragment(fragment)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}

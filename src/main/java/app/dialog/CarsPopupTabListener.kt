/*
 * Reacts to tab selection in a CarsPopup by recording the tab position, scrolling the list back to
 * the top and submitting the cars stored for that position; reselect and unselect do nothing.
 */
package app.dialog

import com.google.android.material.tabs.TabLayout
import com.qc31.gd_gps.ui.popup.CarsPopup

class CarsPopupTabListener(val popup: CarsPopup) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val owner = popup
        // A null tab falls back to position 0.
        owner.selectedTab = tab?.position ?: 0
        val popupBinding = owner.binding
        val recyclerView = popupBinding.recyclerView
        recyclerView.scrollToPosition(0)
        val selected = owner.selectedTab
        val cars = owner.allCars.get(selected)
        owner.submitList(cars)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}

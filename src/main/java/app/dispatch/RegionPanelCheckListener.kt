package app.dispatch

import android.view.View
import android.widget.RadioGroup
import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.report.region.ChooseRegionsActivity

/**
 * Defined/administrative switch of the region chooser (RadioCheckListener kind 8): shows the chosen
 * panel and its empty state.
 */
class RegionPanelCheckListener(val chooseRegions: ChooseRegionsActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Each panel is visible only for its own id; any other id hides both.
        chooseRegions.binding.llDefined.visibility = if (checkedId == R.id.id_radio_check_listener3) View.VISIBLE else View.GONE
        chooseRegions.binding.llAdmin.visibility = if (checkedId == R.id.id_radio_check_listener2) View.VISIBLE else View.GONE
        // The defined panel shows the empty state when dataState is 2, the other choice when it
        // is 4; otherwise content is shown.
        if (checkedId == R.id.id_radio_check_listener3) {
            if (chooseRegions.dataState == 2) {
                chooseRegions.loadDService.showCallback(EmptyStateCallback::class.java)
            } else {
                chooseRegions.loadDService.showSuccess()
            }
        } else if (chooseRegions.dataState == 4) {
            chooseRegions.loadDService.showCallback(EmptyStateCallback::class.java)
        } else {
            chooseRegions.loadDService.showSuccess()
        }
    }
}

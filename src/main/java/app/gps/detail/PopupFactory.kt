/*
 * Implements Function0, and invoke picks its value by caseIndex. Cases 0, 2, 3, 4 and 5 build
 * popups, case 6 and every other index return speed-label strings, and case 1 sends
 * TalkManager.sendClose and returns Unit. This class caches nothing, so each call builds a new
 * object.
 */
package app.gps.detail

import app.dialog.ApiService
import app.dialog.DriverListPopup
import app.realvideo.TalkManager
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.popup.CarePopup
import com.qc31.gd_gps.ui.popup.LegendPopup2

// Builds the fragment's popups and strings lazily; caseIndex selects which one.
internal class PopupFactory(
    private val owner: MapFragment,
    private val caseIndex: Int,
) : Function0<Any> {
    override operator fun invoke(): Any = when (this.caseIndex) {
        0 -> LegendPopup2(owner.requireContext())
        // Case 1 runs only for its side effect, and its Unit result carries no value.
        1 ->
            {
                TalkManager.sendClose()
                Unit
            }

        2 -> DriversPopup(owner.requireContext())
        3 -> CarePopup(owner.requireContext())
        // The lambda closes the talk session through TalkManager.sendClose.
        4 -> ApiService(owner.requireContext()) { TalkManager.sendClose() }
        5 -> {
            // Each case 5 call changes the window's soft-input mode before it creates the driver
            // list popup.
            owner.requireActivity().window.setSoftInputMode(32)
            DriverListPopup(owner.requireContext(), MapActionHandler(owner, 8))
        }

        6 -> owner.getString(R.string.speed_label_speed)
        else -> owner.getString(R.string.speed_label_pre_mile)
    }
}

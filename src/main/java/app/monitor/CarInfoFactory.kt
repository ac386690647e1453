/*
 * Builds values lazily for a CarMapFragment. Kinds 0 and 1 create driver popups, with kind 1
 * sending selections to CarInfoCallback kind 0. Kinds 2 and above return speed label strings.
 */
package app.monitor

import app.dialog.DriverListPopup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

class CarInfoFactory(private val fragment: CarMapFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> DriversPopup(fragment.requireContext())
        1 -> DriverListPopup(fragment.requireContext(), CarInfoCallback(fragment = fragment, kind = 0))
        2 -> fragment.getString(R.string.speed_label_speed)
        else -> fragment.getString(R.string.speed_label_pre_mile)
    }

}

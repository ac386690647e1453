package app.choose

import app.carinfo.CarBaseFragment2
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

/** The drivers popup of the older base-info tab (SwitchSupplier kind 15). */
class DriversPopupSupplier(val target: CarBaseFragment2) : () -> Any? {
    override fun invoke(): Any? = target
        .requireContext()
        .let {
            DriversPopup(it)
        }
}

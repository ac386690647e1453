/*
 * Supplies values for CarBaseFragment's lazy properties and for the OwnerAdapter callbacks,
 * choosing by kind. Kind 0 builds the OwnerAdapter, 1 shows the drivers popup, 2 dials
 * carViewModel.driverPhone, and any other kind creates a DriversPopup. Kinds 1 and 2 return Unit.
 */
package app.carinfo

import android.content.Intent
import android.net.Uri
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.main.other.carinfo.OwnerAdapter

class CarInfoFactory(
    private val fragment: CarBaseFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Each callback call creates a fresh factory of kind 1 or 2 and runs it, so no
                // state is kept between taps.
                val adapter: OwnerAdapter = OwnerAdapter(
                    { CarInfoFactory(fragment, 1).invoke() },
                    { CarInfoFactory(fragment, 2).invoke() }
                )
                return adapter
            }

            // Unlike CarInfoClickListener, this branch does not check for an empty drivers list
            // before showing the popup.
            1 -> {
                (fragment.driversPopup as DriversPopup).showDriversPopup(
                    fragment.requireActivity().window.decorView,
                    fragment.carViewModel.drivers
                )
                return kotlin.Unit
            }

            2 -> {
                val context = fragment.requireContext()
                val phoneNumber = fragment.carViewModel.driverPhone
                if (phoneNumber == null || phoneNumber.length == 0) {
                    AppSession.showToast(R.string.data_is_empty, context)
                } else {
                    context.startActivity(
                        Intent("android.intent.action.DIAL", Uri.parse("tel:" + phoneNumber))
                    )
                }
                // Unit is the value of this when branch, which the outer return hands back.
                kotlin.Unit

            }

            else -> {
                return DriversPopup(fragment.requireContext())
            }
        }
    }
}

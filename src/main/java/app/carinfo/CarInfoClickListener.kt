/*
 * Handles clicks on CarBaseFragment2, choosing the action by kind. Kind 0 dials
 * fragment.carNumber, kind 1 opens the drivers popup, and any other kind dials fragment.carName. A
 * null or empty number shows the data_is_empty toast instead.
 */
package app.carinfo

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

class CarInfoClickListener(
    private val fragment: CarBaseFragment2,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                val phoneNumber = fragment.carNumber
                if (phoneNumber == null || phoneNumber.length == 0) {
                    AppSession.showToast(R.string.data_is_empty, context)
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call.
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
                    )
                }
            }

            1 -> {
                // With no drivers the click does nothing. Otherwise suppliedValue must be a
                // DriversPopup, or the cast throws.
                if (!fragment.viewModel.drivers.isEmpty()) {
                    (fragment.suppliedValue as DriversPopup).showDriversPopup(
                        fragment.requireActivity().window.decorView,
                        fragment.viewModel.drivers
                    )
                }
            }

            else -> {
                val context = fragment.requireContext()
                val phoneNumber = fragment.carName
                if (phoneNumber == null || phoneNumber.length == 0) {
                    AppSession.showToast(R.string.data_is_empty, context)
                } else {
                    context.startActivity(
                        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
                    )
                }
            }
        }
    }
}

/*
 * Works like CarInfoFactory but for OnlyCarInfoActivityOld, with a different index order. Index 0
 * shows the drivers popup and index 1 dials the owner or shows the no-phone toast. Indexes 2 and 3
 * create a FragmentFactory and a DriversPopup. Any other index creates a CarInfoAdapter whose two
 * callbacks are instances 0 and 1 of this class.
 */
package app.carinfo.ui

import android.content.Intent
import android.net.Uri
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivityOld
import preview.FragmentFactory

/** Creates the lazy parts of [OnlyCarInfoActivityOld] and runs the owner callbacks, selected by [index]. */
class OldCarInfoFactory(private val activity: OnlyCarInfoActivityOld, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // The popup is reached through driversPopupLazy.value rather than a plain field.
                activity.driversPopupLazy.value.showWithDrivers(activity.window.decorView, activity.viewModel.drivers)
                Unit
            }

            1 -> {
                val ownerPhone = activity.viewModel.ownerPhone
                if (!ownerPhone.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$ownerPhone")))
                } else {
                    com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, activity)
                }
                Unit
            }

            2 -> FragmentFactory(activity)
            3 -> DriversPopup(activity)
            else -> com.qc31.gd_gps.ui.main.other.carinfo.CarInfoAdapter(OldCarInfoFactory(activity, 0), OldCarInfoFactory(activity, 1))
        }
    }
}

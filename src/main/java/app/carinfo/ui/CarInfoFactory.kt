/*
 * Builds, on each call, the object or action chosen by index: a FragmentFactory, a DriversPopup,
 * or an OwnerAdapter wired with two more instances of this class for indexes 3 and 4. Index 3
 * shows the drivers popup over the window's decor view. Any other index dials the owner or shows a
 * no-phone toast, and both of these return Unit.
 */
package app.carinfo.ui

import android.content.Intent
import android.net.Uri
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.OwnerAdapter
import preview.FragmentFactory

/** Creates the lazy parts of [OnlyCarInfoActivity] and runs the owner callbacks, selected by [index]. */
class CarInfoFactory(private val activity: OnlyCarInfoActivity, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> FragmentFactory(activity)
            1 -> DriversPopup(activity)
            2 -> OwnerAdapter(CarInfoFactory(activity, 3), CarInfoFactory(activity, 4))
            3 -> {
                activity.driversPopup.showWithDrivers(activity.window.decorView, activity.viewModel.drivers)
                Unit
            }

            else -> {
                val ownerPhone = activity.viewModel.ownerPhone
                // Null and empty phones both take the toast branch, so ACTION_DIAL is never
                // started with a bare tel: URI.
                if (!ownerPhone.isNullOrEmpty()) {
                    activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$ownerPhone")))
                } else {
                    com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, activity)
                }
                Unit
            }
        }
    }
}

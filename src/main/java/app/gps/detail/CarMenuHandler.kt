/*
 * Handles three callbacks for the map fragment: taps on the function menu, the result of an
 * activity launch, and the microphone permission result. A menu tap reads a FunInfo from
 * operAdapter. Entries that are not checkable show a toast and stop. The keys for calling,
 * navigation, talk and "916" are handled here, and any other key goes to
 * FunInfoRegistry.startWithDetail. The "916" branch stops polling and sets inCarInfo before it
 * opens CarInfoActivity, and onActivityResult clears the flag and restarts polling. The talk
 * branch passes this object to the permission request, so the outcome arrives in onResult.
 */
package app.gps.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.FunInfoRegistry
import app.storage.MmkvHolder
import app.permission.PermissionCallback
import app.realvideo.TalkManager
import app.util.ViewBindings
import app.util2.AppUtils
import app.util3.logMessage
import app.util3.newIntent
import app.util3.playAnimation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.databinding.FragmentMapCar2Binding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

internal class CarMenuHandler(
    private val owner: MapFragment,
) : OnItemClickListener,
    ActivityResultCallback<ActivityResult>,
    PermissionCallback {
    override fun onResult(
        allGranted: Boolean,
        permissions: ArrayList<*>,
        deniedForever: ArrayList<*>,
    ) {
        // When permission is granted, a talk session starts for the current car. carId must be set
        // by then, or the !! throws.
        if (allGranted) {
            TalkManager.startTalk(
                owner.requireContext(),
                owner.getMapViewModel().carId!!,
                owner.getMapViewModel().teamCode,
                true,
            )
        } else {
            // deniedForever is not consulted, so a permanent denial shows the same toast as a
            // one-time denial.
            val string = owner.getString(R.string.permission_denied_format, owner.getString(R.string.permission_microphone_name))
            com.bumptech.glide.AppSession.showToast(string, owner.requireContext())
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // The result code and data are never read; every return from the launched screen clears
        // the flag.
        owner.getMapViewModel().inCarInfo = false
        val currentBlindId = owner.getMapViewModel().carId
        // Polling restarts only while a car is still selected. With a null carId nothing else here
        // runs either.
        if (currentBlindId != null) {
            owner.getMapViewModel().startPolling(currentBlindId)
            val ivCar = owner.binding.ivUp
            logMessage("***************   ", "    ************", AppUtils.busy)
            // AppUtils.busy lets the rotate animation on ivUp start only once until the flag is
            // cleared elsewhere, because this method sets it to true right after starting it.
            if (!AppUtils.busy) {
                ivCar.playAnimation(com.qc31.gd_gps.R.anim.anim_rotate_round, false)
                AppUtils.busy = true
            }
            // The value 0 is View.VISIBLE.
            owner.binding.mainView.setVisibility(0)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The position indexes operAdapter.data directly, and any item that is not a FunInfo
        // throws ClassCastException.
        val folderName = (owner.operAdapter.data[position] as FunInfo)
        // Unavailable entries are dropped before the key switch, so they never reach the registry
        // fallback either.
        if (!folderName.isCheckable) {
            com.bumptech.glide.AppSession.showToast(R.string.function_unavailable, owner.requireContext())
            return
        }
        when (folderName.key) {
            "FunCall" -> {
                // With zero drivers the toast at the end of this branch shows. With one driver,
                // that driver's phone is dialled if it is non-empty. With two or more, the popup
                // lists them all.
                if (!owner.getMapViewModel().drivers.isEmpty()) {
                    if (owner.getMapViewModel().drivers.size == 1) {
                        val driverPhone = (owner.getMapViewModel().drivers[0] as Driver).driverPhone
                        if (driverPhone == null || driverPhone.length == 0) {
                            com.bumptech.glide.AppSession.showToast(
                                R.string.no_owner_phone,
                                owner.requireContext(),
                            )
                            return
                        } else {
                            // ACTION_DIAL only opens the dialer with the number filled in, so no
                            // call is placed and no call permission is needed.
                            owner.requireContext().startActivity(
                                Intent(
                                    "android.intent.action.DIAL",
                                    Uri.parse("tel:" + driverPhone),
                                ),
                            )
                            return
                        }
                    }
                    (owner.driversPopupLazy.value as DriversPopup).showDriversPopup(
                        owner.requireActivity().window.decorView,
                        owner.getMapViewModel().drivers,
                    )
                    return
                }
                com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, owner.requireContext())
                return
            }

            "FunNavi" -> {
                // The flag is cleared even when detail is null and nothing is launched.
                owner.showInfoOnLocate = false
                // Only the plate and two coordinate pairs are passed: eLat/eLng from glat/glng and
                // bLat/bLng from blat/blng.
                owner.getMapViewModel().detail?.let {
                    val context = owner.requireContext()
                    context.startActivity(
                        newIntent(
                            context,
                            "requireContext(...)",
                            context,
                            NaviActivity::class.java,
                        ).putExtra("plate", it.carPlate)
                            .putExtra("eLat", it.glat)
                            .putExtra("eLng", it.glng)
                            .putExtra("bLat", it.blat)
                            .putExtra("bLng", it.blng),
                    )
                    return
                }
                return
            }

            "FunTalk" -> {
                // The adapter's talkEnabled is checked before asking for the microphone, so a
                // disabled talk never shows a permission prompt.
                if (!owner.operAdapter.talkEnabled) {
                    com.bumptech.glide.AppSession.showToast(R.string.talk_disabled, owner.requireContext())
                    return
                }
                ViewBindings
                    .initPermissions(owner.requireActivity())
                    .permissions("android.permission.RECORD_AUDIO")
                    .request(this)
                return
            }

            "916" -> {
                // Polling stays stopped while the car-info screen is open, and onActivityResult
                // above undoes this step and the flag change below.
                owner.getMapViewModel().cancelPolling()
                owner.getMapViewModel().inCarInfo = true
                val context = owner.requireContext()
                owner.permissionLauncher.launch(
                    newIntent(
                        context,
                        "requireContext(...)",
                        context,
                        CarInfoActivity::class.java,
                    ).putExtra("carId", owner.getMapViewModel().carId),
                )
                return
            }
        }
        // Every key not matched above arrives here. The key goes through MmkvHolder.parseKey, and
        // detail is passed even when it is null.
        FunInfoRegistry.startWithDetail(
            owner.requireActivity(),
            MmkvHolder.parseKey(folderName.key),
            owner.getMapViewModel().detail,
        )
    }
}

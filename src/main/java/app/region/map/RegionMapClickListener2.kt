/*
 * Handles taps on the region map screen's lists and the microphone permission result, with kind
 * choosing which list an instance serves. Function-grid taps open car info, navigation, talk, the
 * dialer or a registered function. Car-list taps reload the selected car's GPS detail. Full-list
 * taps select a car that can be located and leave follow mode. Several paths set pendingFit and
 * firstLoad on the activity before a reload so that RegionMapHandler's kind 8 branch fills the
 * info panel and moves the camera for the new car.
 */
package app.region.map

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import app.callbacks.FunInfoRegistry
import app.storage.MmkvHolder
import app.map.cluster.ClusterItem
import app.permission.PermissionCallback
import app.realvideo.TalkManager
import app.util.ViewBindings
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.R
import com.qc31.amap.databinding.ActivityMapRegion2Binding
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import java.util.ArrayList

/**
 * kind 0 serves the function grid, 1 the car list and any other value the full list.
 */
internal class RegionMapClickListener2(
    private val activity: RegionMapActivity,
    private val kind: Int
) : OnItemClickListener, PermissionCallback {

    /**
     * The FunTalk branch registers a kind 3 instance as this callback for the RECORD_AUDIO
     * request, and kind isn't checked here; on grant a talk session opens for the current carId
     * and video channel.
     */
    override fun onCheckResult(
        allGranted: Boolean,
        grantedPermissions: ArrayList<String>,
        deniedPermissions: ArrayList<String>
    ) {

        if (allGranted) {
            with(activity) {
                TalkManager.startTalk(
                    this,
                    viewModel.carId,
                    viewModel.videoChannel,
                    false
                )
            }
        } else {
            // The denial toast fills the no-permission template with the microphone permission's
            // name.
            val text = activity.getString(
                R.string.no_permissions_tips,
                activity.getString(R.string.permission_microphone)
            )
            AppSession.showToast(text, activity)
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        index: Int
    ) {
        when (kind) {
            0 -> {
                // index is the tapped position, so this cast assumes operInfoAdapter holds FunInfo
                // items.
                val funInfo = activity.operInfoAdapter.data[index] as FunInfo

                with(activity) {
                    // Functions that aren't checkable skip every action and show the
                    // fun_village_tips toast instead.
                    if (funInfo.isCheckable) {
                        when (funInfo.key) {
                            "916" -> {
                                // Key "916" opens the car info screen for the selected carId.
                                startActivity(
                                    Intent(
                                        this,
                                        CarInfoActivity::class.java
                                    ).apply {
                                        putExtra("carId", viewModel.carId)
                                    }
                                )
                            }

                            "FunNavi" -> {
                                // Navigation needs a loaded detail, and with currentDetail null
                                // the tap does nothing; the e-prefixed extras carry glat/glng and
                                // the b-prefixed ones blat/blng.
                                viewModel.currentDetail?.let { detail ->
                                    startActivity(Intent(this, NaviActivity::class.java).apply {
                                        putExtra("plate", detail.carPlate)
                                        putExtra("eLat", detail.glat)
                                        putExtra("eLng", detail.glng)
                                        putExtra("bLat", detail.blat)
                                        putExtra("bLng", detail.blng)
                                    })
                                }
                            }

                            "FunTalk" -> {
                                // videoEnabled is kept in step with the car's video channel by
                                // RegionMapHandler's kind 8 branch; without a channel, talking is
                                // refused with a toast.
                                if (!activity.operInfoAdapter.videoEnabled) {
                                    AppSession.showToast(R.string.tips_008, this)
                                } else {
                                    // Talk starts only after RECORD_AUDIO is granted, in
                                    // onCheckResult of the kind 3 listener passed here.
                                    ViewBindings
                                        .permissionRequest(this)
                                        .permission(Manifest.permission.RECORD_AUDIO)
                                        .request(RegionMapClickListener2(activity, 3))
                                }
                            }

                            "FunCall" -> {
                                // No drivers, or a single driver without a phone number, both end
                                // in the same tips_06 toast.
                                if (activity.viewModel.driverList.isNullOrEmpty()) {
                                    AppSession.showToast(R.string.tips_06, this)
                                } else if (activity.viewModel.driverList.size == 1) {
                                    val driver = activity.viewModel.driverList[0]
                                    val phone = driver.driverPhone
                                    if (phone.isNullOrEmpty()) {
                                        AppSession.showToast(R.string.tips_06, this)
                                    } else {
                                        // ACTION_DIAL fills in the dialer without placing the
                                        // call, so no call permission is requested.
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_DIAL,
                                                Uri.parse("tel:$phone")
                                            )
                                        )
                                    }
                                } else {
                                    // With two or more drivers the user picks one from a popup
                                    // anchored to the window's root view.
                                    activity.carMarkerLazy.value.showDriversPopup(
                                        window.decorView,
                                        activity.viewModel.driverList
                                    )
                                }
                            }

                            else -> {
                                // Any other key is parsed and handed to the function registry with
                                // the current detail, which may be null.
                                FunInfoRegistry.startWithDetail(
                                    this,
                                    MmkvHolder.parseKey(funInfo.key),
                                    activity.viewModel.currentDetail
                                )
                            }
                        }
                    } else {
                        AppSession.showToast(R.string.fun_village_tips, this)
                    }
                }

            }

            1 -> {
                with(activity) {
                    // The car-list cast assumes carAdapter holds ClusterItem entries; needsRefresh
                    // makes the later detail handling call focusCar on the cluster overlay.
                    val clusterItem = carAdapter.data[index] as ClusterItem

                    viewModel.carId = clusterItem.carId
                    viewModel.needsRefresh = true
                    viewModel.loadGpsDetail()
                    // pendingFit and firstLoad make RegionMapHandler's kind 8 branch refill the
                    // info panel and move the camera once the new detail is reported; the car name
                    // label stays hidden until then.
                    pendingFit = true
                    firstLoad = true

                    (binding as ActivityMapRegion2Binding).carNameText.visibility = View.GONE

                }
            }

            else -> {
                // Full-list taps carry GpsDetail items; a car is selected only when its state
                // isn't one of the skipped values and it has a latitude.
                val gpsDetail = activity.allAdapter.data[index] as GpsDetail

                with(activity) {
                    // Cars in these states cannot be located on the map
                    when (gpsDetail.state) {
                        "", "1", "5" -> {}
                        else -> {
                            // For example, state "2" with glat set selects the car, leaves follow
                            // mode and returns, while state "5" or an empty glat falls through to
                            // the offline toast.
                            if (!gpsDetail.glat.isNullOrEmpty()) {
                                viewModel.apply {
                                    carId = gpsDetail.carId
                                    selectCarById()
                                }
                                pendingFit = true
                                firstLoad = true
                                (binding as ActivityMapRegion2Binding).carNameText.visibility =
                                    View.GONE
                                viewModel.followMode = false
                                updateModeViews()
                                // Returning skips the offline toast; every path that selects no
                                // car reaches it.
                                return
                            }
                        }
                    }
                    AppSession.showToast(R.string.car_offline_tips, this)
                }
            }
        }
    }
}

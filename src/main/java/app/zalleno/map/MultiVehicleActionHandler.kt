/*
 * Routes user actions from the multi-vehicle map screen back into that activity. Each instance
 * gets a branch number, and onItemClick uses it to pick the list: the car list (1), the full
 * vehicle list (2) or the operation grid (any other value). Selecting a car updates the activity's
 * vehicleViewModel and sets locationFixed and followCar, which later location updates read to fill
 * the panel and move the camera. The talk operation requests the microphone permission with a new
 * handler as PermissionCallback, whose onResult starts the talk or shows a toast. onActivityResult
 * passes team extras from a returned Intent to showTeamInfo.
 */
package app.zalleno.map

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.FunInfoRegistry
import app.storage.MmkvHolder
import app.map.cluster.ClusterItem
import app.util2.AppUtils
import app.permission.PermissionCallback
import app.realvideo.TalkManager
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity

/**
 * Activity result, list click and permission callbacks of [MultiVehicleActivity].
 * [branch] selects which item click body runs.
 */
class MultiVehicleActionHandler(
    private val activity: MultiVehicleActivity, private val branch: Int
                               ) : ActivityResultCallback<ActivityResult>, OnItemClickListener, PermissionCallback {

    /**
     * Receives the result of the RECORD_AUDIO request made by the FunTalk item. On grant it starts
     * a talk with the selected car id and its video code. On denial it shows get_permission_toast
     * with the mic string filled in, and the request is not repeated.
     */
    override fun onResult(granted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        if (granted) {
            MultiVehicleActivity.DEFAULT_INDEX
            TalkManager.startTalk(
                activity, activity.vehicleViewModel.selectedCarId, activity.vehicleViewModel.videoCode, false
            )
            return
        }
        AppSession.showToast(
            activity.getString(
                R.string.get_permission_toast,

                activity.getString(R.string.mic)
            ),
            activity
        )
    }

    /**
     * Hides the plate label whatever the result, since 8 is View.GONE. Team extras are read only
     * when an Intent came back, and each missing extra becomes an empty string, so showTeamInfo
     * always gets three non-null arguments.
     */
    override fun onActivityResult(result: ActivityResult) {
        MultiVehicleActivity.DEFAULT_INDEX
        activity.binding.tvPlate.visibility = 8
        val extras = result.data
        if (extras != null) {
            activity.showTeamInfo(
                extras.getStringExtra("teamId") ?: "",
                extras.getStringExtra("teamName") ?:
                "",
                extras.getStringExtra("carNum") ?:
                ""
            )
        }
    }

    /**
     * position indexes the adapter tied to this branch. The casts assume branch 1 holds
     * ClusterItem, branch 2 holds GpsDetail and any other branch holds FunInfo. An item of another
     * type throws ClassCastException.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (branch) {
            1 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                val carId = (activity.carAdapter.data.get(position) as ClusterItem).carId
                val viewModel = activity.vehicleViewModel
                // Branch 1 selects through selectCar, while branch 2 sets selectedCarId and calls
                // reselectCar. Both then set locationFixed and followCar, which the loaded-detail
                // callback reads to fill the info panel and move the camera once.
                viewModel.selectCar(carId)
                activity.locationFixed = true
                activity.followCar = true
                activity.binding.tvPlate.visibility = 8
            }
            2 -> {
                MultiVehicleActivity.DEFAULT_INDEX
                val carDetail = activity.allAdapter.data.get(position) as GpsDetail
                // States empty, 1 and 5 get the not_more_car toast, and so does any other state
                // whose glat is null or empty. The car is selected only when neither case applies.
                when (carDetail.state) {
                    "",
                    "1",
                    "5" -> {
                            AppSession.showToast(R.string.not_more_car, activity)
                    }
                    else -> {
                        if (carDetail.glat.isNullOrEmpty()) {
                                AppSession.showToast(R.string.not_more_car, activity)
                        } else {
                            val viewModel = activity.vehicleViewModel
                            val carId = carDetail.carId
                            viewModel.selectedCarId = carId
                            viewModel.reselectCar()
                            activity.locationFixed = true
                            activity.followCar = true
                            activity.binding.tvPlate.visibility = 8
                            // showAll is cleared before updateOperaVisibility, so the activity
                            // recomputes that visibility in single-car mode.
                            viewModel.showAll = false
                            activity.updateOperaVisibility()
                        }
                    }
                }
            }
            else -> {
                MultiVehicleActivity.DEFAULT_INDEX
                val info = activity.operInfoAdapter.data.get(position) as FunInfo
                // Items that are not checkable are refused with a no-permission toast before any
                // key is matched.
                if (!info.isCheckable) {
                    AppSession.showToast(R.string.current_no_permission, activity)
                    return
                }
                // Keys 916, FunCall, FunNavi and FunTalk are handled here. Every other key goes
                // through MmkvHolder.parseKey to FunInfoRegistry together with the current detail,
                // which may be null.
                when (info.key) {
                    "916" -> {
                        val intent = Intent(activity, CarInfoActivity::class.java)
                        intent.putExtra("carId", activity.vehicleViewModel.selectedCarId)
                        activity.startActivity(intent)
                    }
                    "FunCall" ->         {
                        val drivers = activity.vehicleViewModel.drivers
                        // With no drivers, or one driver without a phone, the nocallps toast
                        // shows. One driver with a phone opens the dialer prefilled with tel:
                        // followed by the number. Two or more drivers open the driver popup on the
                        // window's decor view.
                        if (drivers.isNotEmpty()) {
                            if (drivers.size == 1) {
                                val phone = drivers[0].driverPhone
                                if (phone?.isNotEmpty()
                                    == true
                                ) {
                                    val intent2 = Intent(
                                        "android.intent.action.DIAL",
                                        Uri.parse(
                                            "tel:" + phone
                                        )
                                    )
                                    activity.startActivity(intent2)
                                } else {
                                    AppSession.showToast(R.string.nocallps, activity)
                                }
                            } else {
                                activity.driversPopup.value.showDriversPopup(
                                    activity.window.decorView,
                                    drivers
                                )
                            }
                        } else {
                            AppSession.showToast(R.string.nocallps, activity)
                        }
                    }
                    "FunNavi" ->         {
                            // Nothing happens while no current detail is loaded. Otherwise
                            // NaviActivity gets the plate, glat/glng as eLat/eLng and blat/blng as
                            // bLat/bLng.
                            activity.vehicleViewModel.currentDetail?.let {
                                val intent3 = Intent(activity, NaviActivity::class.java)
                                intent3.putExtra("plate", it.carPlate)
                                intent3.putExtra("eLat", it.glat)
                                intent3.putExtra("eLng", it.glng)
                                intent3.putExtra("bLat", it.blat)
                                intent3.putExtra("bLng", it.blng)
                                activity.startActivity(intent3)
                            }
                    }
                    "FunTalk" ->         {
                        // Talk depends on the adapter's videoEnabled flag, which the loaded-detail
                        // callback keeps equal to whether videoCode is non-empty. The permission
                        // result arrives in onResult of a fresh handler.
                        if (!activity.operInfoAdapter.videoEnabled) {
                            AppSession.showToast(R.string.msg_not_support_video, activity)
                            return
                        } else {
                            AppUtils.permissions(activity)
                                .permissions("android.permission.RECORD_AUDIO")
                                .request(MultiVehicleActionHandler(activity, 4))
                        }
                    }
                    else -> {
                        FunInfoRegistry.startWithDetail(
                            activity,
                            MmkvHolder.parseKey(info.key),
                            activity.vehicleViewModel.currentDetail
                        )
                    }
                }
            }
        }
    }
}

/*
 * Answers three callbacks for a MultiVehicleFragment: an activity result carrying a chosen team,
 * item clicks whose meaning depends on mode, and a permission result. Mode 1 handles the all-cars
 * list, mode 2 handles the operation function grid, and any other mode handles the cluster car
 * list. Mode 4 is used only for the microphone request, whose onResult starts a talk session. The
 * handler reads and writes the fragment's view model, binding and adapters directly, and several
 * paths call requireContext, which throws if the fragment is not attached.
 */
package app.vehicle

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isVisible
import app.callbacks.FunInfoRegistry
import app.map.cluster.ClusterItem
import app.permission.PermissionCallback
import app.realvideo.TalkManager
import app.storage.MmkvHolder
import app.util2.AppUtils
import app.util3.CommonUtils
import app.util.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity

/**
 * The same class is built with different mode values so that one type can be registered for
 * different lists.
 */
class VehicleFragmentHandler(
    val fragment: MultiVehicleFragment,
    val mode: Int,
) : ActivityResultCallback<ActivityResult>,
    OnItemClickListener,
    PermissionCallback {
    /**
     * Only the presence of result data is checked, not the result code.
     */
    override fun onActivityResult(result: ActivityResult) {
        val fragment = this.fragment
        val data = result.data
        if (data != null) {
            // Missing extras become empty strings. For example, teamName "A" and carNum "3" show
            // as "A  (3)", and with both missing the bar reads "  ()".
            val selectTeamId = data.getStringExtra("teamId") ?: ""
            val selectTeamName = data.getStringExtra("teamName") ?: ""
            val selectCarNum = data.getStringExtra("carNum") ?: ""
            // The selected car and marker id are cleared, and pendingReset is turned off, before
            // searchText takes the team id and the timer restarts, so the restarted polling begins
            // with no car selected.
            fragment.viewModel.selectedCarId = ""
            fragment.markerMgr.currentVehiId = ""
            fragment.viewModel.pendingReset = false
            fragment.viewModel.searchText = selectTeamId
            fragment.viewModel.startTimer()
            fragment.binding.ivTeamEntry.isVisible = false
            fragment.binding.tvTeamName.text = "$selectTeamName  ($selectCarNum)"
            fragment.binding.ivTeamClose.isVisible = true
            fragment.binding.ivTeamBack.isVisible = true
            fragment.mOperaVB.operaPanel.isVisible = false
            fragment.mInfoVB.panel.isVisible = false
            fragment.binding.reTeamBar.isVisible = true
            val lnTeamSelector = fragment.binding.ivTeamSelector
            // Logs the current value of the shared busy flag before it is tested.
            CommonUtils.logMessage("***************   ", "    ************", AppUtils.busy)
            // The selector animation only runs once
            if (!AppUtils.busy) {
                CommonUtils.playAnimation(lnTeamSelector, com.qc31.gd_gps.R.anim.anim_rotate_round, false)
                // AppUtils.busy is global, so once it is set here, later team results from any
                // handler skip the animation.
                AppUtils.busy = true
            }
            fragment.mShowAll = true
        }
    }

    /**
     * i indexes the data of the fragment adapter chosen by mode, not the adapter argument, so the
     * two must be the same list.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        val fragment = this.fragment
        when (mode) {
            1 -> {
                // The item is cast to GpsDetail, so the all-cars adapter must hold only GpsDetail
                // items.
                val carDetail = fragment.mAllAdapter.data[i] as GpsDetail
                val carState = carDetail.state
                // A car is not selected if its state is empty, "5" or "1", or if its glat is null
                // or empty. In that case only AppSession.showToast runs and the selection is unchanged.
                if ((carState == "" || carState == "5" || carState == "1")
                    || (carDetail.glat?.length ?: 0) == 0
                ) {
                    com.bumptech.glide.AppSession.showToast(R.string.no_status_data, fragment.requireContext())
                } else {
                    // selectedCarId is set before reselectCar runs, so the reselect sees the new
                    // id.
                    fragment.viewModel.selectedCarId = carDetail.carId
                    fragment.viewModel.reselectCar()
                    fragment.isFollowingLocation = true
                    fragment.mAutoRefresh = true
                    fragment.binding.tvCarTip.isVisible = false
                    fragment.viewModel.showAll = false
                    // The list closes, as Hide all closes it, so the car's panel shows alone.
                    fragment.allCarAdapter.setList(null)
                    fragment.updateMapButtons()
                }
            }

            2 -> {
                val info = fragment.getOperInfoAdapter().data[i] as FunInfo
                if (!info.isCheckable) {
                    com.bumptech.glide.AppSession.showToast(R.string.function_unavailable, fragment.requireContext())
                } else {
                    when (info.key) {
                        "916" -> {
                            val ctx = fragment.requireContext()
                            val intent = Intent(ctx, CarInfoActivity::class.java)
                            intent.putExtra("carId", fragment.viewModel.selectedCarId)
                            ctx.startActivity(intent)
                        }

                        "FunCall" -> {
                            // No drivers, or a single driver with no phone, lead to the same AppSession.showToast
                            // call. One driver with a phone opens the dialer, and several drivers
                            // show the picker over the window's decor view.
                            if (fragment.viewModel.drivers.isEmpty()) {
                                com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, fragment.requireContext())
                            } else if (fragment.viewModel.drivers.size == 1) {
                                val ctx = fragment.requireContext()
                                // A null or empty driverPhone counts as no phone.
                                val driver = fragment.viewModel.drivers[0] as Driver
                                val phone = driver.driverPhone
                                if (phone == null || phone.length == 0) {
                                    com.bumptech.glide.AppSession.showToast(R.string.no_owner_phone, ctx)
                                } else {
                                    // ACTION_DIAL only opens the dialer with the number filled in
                                    // and does not place the call.
                                    ctx.startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:$phone")))
                                }
                            } else {
                                (fragment.mTeamSelectorHolder.value as DriversPopup).showDriversPopup(fragment.requireActivity().window.decorView, fragment.viewModel.drivers)
                            }
                        }

                        "FunNavi" -> {
                            val detail = fragment.viewModel.currentDetail
                            // Nothing happens, and no message is shown, when there is no current
                            // detail.
                            if (detail != null) {
                                val ctx = fragment.requireContext()
                                val intent = Intent(ctx, NaviActivity::class.java)
                                intent.putExtra("plate", detail.carPlate)
                                intent.putExtra("eLat", detail.glat)
                                intent.putExtra("eLng", detail.glng)
                                intent.putExtra("bLat", detail.blat)
                                intent.putExtra("bLng", detail.blng)
                                ctx.startActivity(intent)
                            }
                        }

                        "FunTalk" -> {
                            if (!fragment.getOperInfoAdapter().talkEnabled) {
                                com.bumptech.glide.AppSession.showToast(R.string.talk_disabled, fragment.requireContext())
                            } else {
                                // A new handler in mode 4 receives the permission result, and its
                                // onResult starts or refuses the talk session.
                                ViewBindings
                                    .initPermissions(fragment.requireActivity())
                                    .permissions("android.permission.RECORD_AUDIO")
                                    .request(VehicleFragmentHandler(fragment, 4))
                            }
                        }

                        else -> {
                            // Any other key is parsed by MmkvHolder and sent to FunInfoRegistry
                            // together with the current detail, which may be null.
                            val ctx2 = fragment.requireContext()
                            val key = MmkvHolder.parseKey(info.key)
                            val d = fragment.viewModel.currentDetail
                            FunInfoRegistry.startWithDetail(ctx2, key, d)
                        }
                    }
                }
            }

            else -> {
                // Cluster items go through selectCar with their carId. Unlike mode 1, this branch
                // leaves showAll and the all-cars list unchanged.
                val clusterItem = fragment.mCarAdapter.data[i] as ClusterItem
                fragment.viewModel.selectCar(clusterItem.carId)
                fragment.isFollowingLocation = true
                fragment.mAutoRefresh = true
                fragment.binding.tvCarTip.isVisible = false
            }
        }
    }

    /**
     * Only allGranted is read. If any permission is denied, only the denied message is shown.
     */
    override fun onResult(allGranted: Boolean, grantedList: ArrayList<*>, deniedList: ArrayList<*>) {
        val fragment = this.fragment
        if (allGranted) {
            val ctx = fragment.requireContext()
            // The talk session uses the selected car id and the view model's videoCode.
            TalkManager.startTalk(ctx, fragment.viewModel.selectedCarId, fragment.viewModel.videoCode, false)
        } else {
            // The microphone name is inserted into the denied-format string before it is shown.
            val value = fragment.getString(R.string.permission_denied_format, fragment.getString(R.string.permission_microphone_name))
            val ctx2 = fragment.requireContext()
            com.bumptech.glide.AppSession.showToast(value, ctx2)
        }
    }
}

/*
 * Dispatches the single-car map screen's events by action code, reading and changing
 * SingleMapActivity, its view model and the map. Code 0 uploads a car report with a speed, and
 * codes 1 and 3 flip the map type and traffic settings stored in MMKV and apply them to the map.
 * Code 2 switches between alarm and speed display, 4 resets tracking and opens a car chooser, 5
 * and 6 start and stop tracking, 7 toggles camera following, 8 refreshes, and any other code
 * clears hasCarId. Tracking state lives in activity.hasCarId and in the shared
 * AppUtils.isAnimating flag.
 */
package app.singlemap

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.storage.MmkvHolder
import app.util2.AppFlags
import app.util2.AppUtils
import app.util2.CarReportUploader
import app.util3.CommonExt
import com.bumptech.glide.AppSession
import com.qc31.amap.ui.singlemap.SingleMapActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import app.binding4.SingleMapBinding

class SingleMapClickHandler(
        private val activity: SingleMapActivity,
        private val action: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (action) {
            0 -> {
                // value is the speed to report; the upload runs only when the view model holds
                // gpsDetail, and otherwise the event does nothing.
                val speed = value as Int
                val c = SingleMapActivity.DEFAULT_STATE
                activity.viewModel.gpsDetail?.let { // Safe navigation
                    CarReportUploader.uploadCarReport(
                            activity.trackViewModel,
                            it.carPlate,
                            it.carId,
                            speed.toString()
                    )
                }
            }
            1 -> {
                val view = value as View
                val c = SingleMapActivity.DEFAULT_STATE
                val mmkv = MmkvHolder.defaultMMKV
                // mapType defaults to 1, so with nothing stored the first click switches to 2; the
                // stored value, the map and the label always change together.
                if (mmkv.decodeInt("mapType", 1) == 1) {
                    MmkvHolder.encode(2, "mapType")
                    activity.getMap2().setMapType(2)
                    (activity.mMapStateVB.mapTypeView as TextView)
                            .setText(R.string.mapType2)
                } else {
                    MmkvHolder.encode(1, "mapType")
                    activity.getMap2().setMapType(1)
                    (activity.mMapStateVB.mapTypeView as TextView)
                            .setText(R.string.mapType1)
                }
            }
            2 -> {
                val view = value as View
                val c = SingleMapActivity.DEFAULT_STATE
                // The flag is flipped first, so both the label and refreshData see the new mode.
                activity.viewModel.showAlarm = !activity.viewModel.showAlarm
                if (activity.viewModel.showAlarm) {
                    (activity.mMapStateVB.modeView as TextView)
                            .setText(R.string.single_alarm_btn)
                } else {
                    (activity.mMapStateVB.modeView as TextView)
                            .setText(R.string.single_speed_btn)
                }
                activity.viewModel.refreshData()
            }
            3 -> {
                val view = value as View
                val c = SingleMapActivity.DEFAULT_STATE
                val mmkv = MmkvHolder.defaultMMKV
                // Writes the negated setting and reads it back for the icon and the map, so both
                // follow the stored value; because the default is true, the first click turns
                // traffic off.
                MmkvHolder.encode(!mmkv.decodeBool("isTraffic", true), "isTraffic")
                val mapStateBinding = activity.mMapStateVB
                val mmkv2 = MmkvHolder.defaultMMKV
                (mapStateBinding.trafficView as ImageView)
                        .setSelected(mmkv2.decodeBool("isTraffic", true))
                activity.getMap2()
                        .setTrafficEnabled(MmkvHolder.defaultMMKV.decodeBool("isTraffic", true))
            }
            4 -> {
                val view = value as View
                val c = SingleMapActivity.DEFAULT_STATE
                val str = activity.viewModel.carId
                // Only a car already chosen has tracking to tear down; the chooser opens in either
                // case.
                if (str != null && str.length != 0) {
                    // With hasCarId false, case 6 and case 7 only show the not-started toast until
                    // case 5 runs again.
                    activity.hasCarId = false
                    activity.isFlagSet = false
                    activity.mInfoVB.panel
                            .setVisibility(8)
                    activity.updateMarkerAndBounds()
                    val singleMapViewModel = activity.viewModel
                    val loadingDialog = singleMapViewModel.disposable
                    // The view model's disposable may be null, and b() runs only when one is held.
                    loadingDialog?.b()
                    val singleMapBinding: SingleMapBinding = activity.binding as SingleMapBinding
                    val trackingIcon = singleMapBinding.trackingIcon
                    // Cleared together with clearAnimation, so case 5 can start the icon animation
                    // again later.
                    AppUtils.isAnimating = false
                    trackingIcon.clearAnimation()
                    (activity.binding as SingleMapBinding).trackingPanel.setVisibility(8)
                    (activity.binding as SingleMapBinding).firstTab.setSelected(true)
                    (activity.binding as SingleMapBinding).secondTab.setSelected(false)
                }
                // AppFlags.useTeams picks the team-based chooser; both choosers launch through
                // activityResultLauncher, so the choice comes back to the activity.
                if (AppFlags.useTeams) {
                    val searchLauncher = activity.activityResultLauncher
                    val intent = Intent(activity, TeamsCarsActivity::class.java)
                    searchLauncher.launch(intent)
                } else {
                    val searchLauncher2 = activity.activityResultLauncher
                    val intent = Intent(activity, ChooseCarActivity::class.java)
                    searchLauncher2.launch(intent)
                }
            }
            5 -> {
                val view = value as View
                val c = SingleMapActivity.DEFAULT_STATE
                val str = activity.viewModel.carId
                if (str != null && str.length != 0) {
                    // Checks run in order: with no car a toast is shown, with tracking already on
                    // another toast is shown, and tracking starts only while firstTab is selected.
                    if (activity.hasCarId) {
                        AppSession.showToast(activity, R.string.single_already_start)
                    } else if (!(activity.binding as SingleMapBinding).firstTab.isSelected()) {
                        AppSession.showToast(R.string.warn_01, activity)
                    } else {
                        // The map is cleared before tracking starts, and following is switched on
                        // at the end so the camera tracks the car.
                        activity.getMap2().clear()
                        activity.hasCarId = true
                        activity.viewModel.startTracking()
                        (activity.binding as SingleMapBinding).trackingPanel.setVisibility(0)
                        val imageView: ImageView = (activity.binding as SingleMapBinding).trackingIcon
                        CommonExt.logFlag("***************   ", "    ************",
                                AppUtils.isAnimating
                        )
                        // isAnimating keeps the rotation from being started twice; cases 4 and 6
                        // reset it when they clear the animation.
                        if (!AppUtils.isAnimating) {
                            CommonExt.startAnimation(imageView, R.anim.anim_unrotate, false)
                            AppUtils.isAnimating = true
                        }
                        activity.isCameraFollowing = true
                        (activity.mMapStateVB.followView as TextView).setText(R.string.single_follow_view_on)
                    }
                } else {
                    AppSession.showToast(activity, R.string.org_car_null)
                }
            }
            6 -> {
                val view = value as View
                val c = SingleMapActivity.DEFAULT_STATE
                val str = activity.viewModel.carId
                if (str != null && str.length != 0) {
                    // Stopping needs hasCarId to be true; otherwise only a toast is shown.
                    if (!activity.hasCarId) {
                        AppSession.showToast(activity, R.string.single_already_not_start)
                    } else {
                        // Same teardown as case 4, plus a stop toast; clearing hasCarId lets case
                        // 5 start tracking again.
                        activity.hasCarId = false
                        activity.isFlagSet = false
                        (activity.binding as SingleMapBinding).firstTab.setSelected(true)
                        (activity.binding as SingleMapBinding).secondTab.setSelected(false)
                        activity.mInfoVB.panel
                                .setVisibility(8)
                        AppSession.showToast(activity, R.string.single_stop)
                        activity.updateMarkerAndBounds()
                        val singleMapViewModel2 = activity.viewModel
                        val loadingDialog2 = singleMapViewModel2.disposable
                        loadingDialog2?.b()
                        val singleMapBinding2: SingleMapBinding = activity.binding as SingleMapBinding
                        val trackingIcon2 = singleMapBinding2.trackingIcon
                        AppUtils.isAnimating = false
                        trackingIcon2.clearAnimation()
                        (activity.binding as SingleMapBinding).trackingPanel.setVisibility(8)
                    }
                } else {
                    AppSession.showToast(activity, R.string.org_car_null)
                }
            }
            7 -> {
                val view = value as View
                val c = SingleMapActivity.DEFAULT_STATE
                // Following toggles only while tracking; the info panel is shown when following is
                // on and hidden when it is off.
                if (!activity.hasCarId) {
                    AppSession.showToast(activity, R.string.single_already_not_start)
                } else if (activity.isCameraFollowing) {
                    activity.isCameraFollowing = false
                    (activity.mMapStateVB.followView as TextView).setText(R.string.single_follow_view_off)
                    // 8 is View.GONE.
                    activity.mInfoVB.panel.setVisibility(8)
                } else {
                    activity.isCameraFollowing = true
                    (activity.mMapStateVB.followView as TextView).setText(R.string.single_follow_view_on)
                    // 0 is View.VISIBLE.
                    activity.mInfoVB.panel.setVisibility(0)
                }
            }
            8 -> {
                val c = SingleMapActivity.DEFAULT_STATE
                val str = activity.viewModel.carId
                // No refresh runs when no car id is set.
                if (str != null && str.length != 0) {
                    activity.viewModel.refreshData()
                }
            }
            else -> {
                // Clearing hasCarId lets case 5 start tracking again and makes cases 6 and 7 show
                // the not-started toast.
                val bool = value as Boolean
                activity.hasCarId = false
            }
        }
        return Unit
    }
}

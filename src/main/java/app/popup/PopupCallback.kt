/*
 * Holds three PopupActivity callbacks chosen by mode, each returning Unit. Mode 0 recenters the
 * map and shows the car info when the panel is not at 240dp. Mode 1 uploads a car report for the
 * loaded GpsDetail. Other modes reload data for the view model's current car id.
 */
package app.popup

import android.view.View
import app.util2.CarReportUploader
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.PopupActivity

/**
 * Callbacks for [PopupActivity], selected by [mode].
 */
class PopupCallback(
    val activity: PopupActivity,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val view = p1 as View
                val DEBOUNCE_MS = PopupActivity.DEBOUNCE_MS
                // Acts only when the panel is not at the 240dp height. centerLatLng must then be
                // non-null, or the non-null assertion throws.
                if (activity.videoHeightDp != 240) {
                    MapUtil.moveCameraWithOffset(activity.getMap2(), activity.centerLatLng!!)
                    if (activity.getViewModel().gpsDetail != null) {
                        // 0 is View.VISIBLE. The info block is shown and refreshed only after a
                        // GpsDetail has been loaded.
                        activity.mInfoVB.llCarInfo.setVisibility(0)
                        activity.updateGpsInfo()
                    }
                }
                Unit
            }

            1 -> {
                val vibration = p1 as Int
                val DEBOUNCE_MS = PopupActivity.DEBOUNCE_MS
                val carInfo = activity.getViewModel().gpsDetail
                // The Int argument is sent as a string along with the car's plate and id. Without
                // a loaded detail, nothing is uploaded.
                if (carInfo != null) {
                    (activity.infoViewModel.value as CarReportUploader)
                        .uploadCarReport(
                            carInfo.carPlate,
                            carInfo.carId,
                            vibration.toString()
                        )
                }
                Unit
            }

            else -> {
                val DEBOUNCE_MS = PopupActivity.DEBOUNCE_MS
                val carId = activity.getViewModel().currentCarId
                // A null or empty car id skips the reload.
                if (carId != null && carId.length != 0) {
                    val viewModel = activity.getViewModel()
                    viewModel.loadByCarId(viewModel.currentCarId)
                }
                Unit
            }
        }
    }
}

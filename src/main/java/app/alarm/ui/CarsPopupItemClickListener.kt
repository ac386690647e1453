package app.alarm.ui

import android.view.View
import app.callbacks.CarPickCallback
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.amap.ui.region.RegionMapActivity
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.popup.CarsPopup

/** Follows the car picked in a map screen's cars popup (ActionDispatcher kind 26). */
class CarsPopupItemClickListener(val target: Any) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val targetPopup = target as CarsPopup
        val car = targetPopup.adapter.data[position] as GpsDetail
        val state = car.state
        // Cars in state "", "1" or "5", or without coordinates, cannot be tracked.
        if (state != "" && state != "1" && state != "5") {
            val glat = car.glat
            if (glat != null && glat.length != 0) {
                val callback = targetPopup.callback as CarPickCallback?
                if (callback != null) {
                    val carId = car.carId
                    // The popup is shared by several map screens, and callback.kind says
                    // which one opened it. Each branch hides that screen's car panel,
                    // points its view model at the picked car, refreshes the location,
                    // sets its follow flags and dismisses the popup held in payload.
                    when (callback.kind) {
                        3 -> {
                            val targetActivity = callback.target as MultiVehicleActivity
                            val binding = targetActivity.binding
                            binding.teamButton.setVisibility(8)
                            targetActivity.vehicleViewModel.selectedCarId = carId
                            targetActivity.vehicleViewModel.reselectCar()
                            targetActivity.locationFixed = true
                            targetActivity.followCar = true
                            (callback.payload as CarsPopup).dismiss()
                        }
                        12 -> {
                            val targetActivity = callback.target as CarsModeActivity
                            val binding = targetActivity.binding
                            binding.monitorBar.setVisibility(8)
                            targetActivity.carsViewModel.selectedCarId = carId
                            targetActivity.carsViewModel.reselectCar()
                            targetActivity.isFollowing = true
                            targetActivity.isFirstLoad = true
                            (callback.payload as CarsPopup).dismiss()
                        }
                        14 -> {
                            val targetFragment = callback.target as MultiVehicleFragment
                            val binding = targetFragment.binding
                            binding.teamButton.setVisibility(8)
                            targetFragment.viewModel.selectedCarId = carId
                            targetFragment.viewModel.reselectCar()
                            targetFragment.isFollowingLocation = true
                            targetFragment.mAutoRefresh = true
                            (callback.payload as CarsPopup).dismiss()
                        }
                        else -> {
                            val targetActivity = callback.target as RegionMapActivity
                            val binding = targetActivity.binding
                            binding.carNameText.setVisibility(8)
                            targetActivity.viewModel.carId = carId
                            targetActivity.viewModel.selectCarById()
                            targetActivity.pendingFit = true
                            targetActivity.firstLoad = true
                            (callback.payload as CarsPopup).dismiss()
                        }
                    }
                }
                // Returning here skips the trackFail message. Note that a valid car with
                // no callback also returns silently, without any message.
                return
            }
        }
        AppSession.showToast(R.string.trackFail, targetPopup.context)
    }
}

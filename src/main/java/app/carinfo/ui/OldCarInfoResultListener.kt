/*
 * Handles the car picker result and photo clicks for OnlyCarInfoActivityOld. Unlike
 * CarInfoResultListener, the result handler builds the car info request itself. It shows loading,
 * clears the drivers list and asks ApiConfig.service() for the new car's info. It then subscribes
 * a ViewModelCallback and the view model's error handler through a StreamOperator on the view
 * model's scheduler. Photo clicks read the photos adapter for index 0 and the extra photos adapter
 * otherwise.
 */
package app.carinfo.ui

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.api.ApiConfig
import callbacks.ViewModelCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivityOld
import scheduling.TaskScheduler
import stream.StreamOperator
import threading.ThreadingHelper

/** Handles the chosen car and photo clicks of [OnlyCarInfoActivityOld]. */
class OldCarInfoResultListener(private val activity: OnlyCarInfoActivityOld, private val index: Int) :
    ActivityResultCallback<ActivityResult>, OnItemClickListener {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            val carId = data.getStringExtra("carId") ?: ""
            val carName = data.getStringExtra("carName") ?: ""
            activity.binding.run {
                carView.setRightText(carName)
            }
            activity.viewModel.carId = carId
            // Reload the car's info for the new car
            val viewModel = activity.viewModel
            viewModel.showLoading(true)
            // Drivers are cleared before the request is made, so the previous car's drivers are
            // gone even if the request fails.
            viewModel.drivers.clear()
            // Reads carId back from the view model, so it is the value just assigned, which is
            // empty when the extra was missing.
            val request = ApiConfig.service().carInfo(viewModel.carId)
            val schedulers = ThreadingHelper.schedulersFor(viewModel)
            val onResult = ViewModelCallback(viewModel, 16)
            val onError = viewModel.errorHandler()
            // The scheduler is cast to TaskScheduler, so one of another type throws
            // ClassCastException here before anything is subscribed.
            StreamOperator(request, schedulers.scheduler as TaskScheduler, 5).subscribe(onResult, onError)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (index) {
            0 -> activity.photoPreviewLazy.value.showPhoto(activity.photosAdapterLazy.value.data[position])
            else -> activity.photoPreviewLazy.value.showPhoto(activity.extraPhotosAdapterLazy.value.data[position])
        }
    }
}

/*
 * Serves two roles for OnlyCarInfoActivity. When the car picker returns data, its carId and
 * carName extras, each empty when absent, set the car view's right text and the view model's carId
 * before queryCarInfo runs; a result with no data changes nothing. A photo click shows the item at
 * that position from photosAdapter for index 0, or from tmnPicsAdapter otherwise.
 */
package app.carinfo.ui

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.ui.main.other.carinfo.OnlyCarInfoActivity

/** Handles the chosen car and photo clicks of [OnlyCarInfoActivity]. */
class CarInfoResultListener(private val activity: OnlyCarInfoActivity, private val index: Int) :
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
            activity.viewModel.queryCarInfo()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (index) {
            0 -> activity.photoPreview.showPhoto(activity.photosAdapter.data[position])

            else -> activity.photoPreview.showPhoto(activity.tmnPicsAdapter.data[position])
        }
    }
}

/*
 * Handles two events on the care mode screen. The team chooser's result switches the team and
 * reloads its cars. A click in the all-cars list selects one car and loads its details.
 */
package app.care

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.ui.main.home.home.AllAdapter
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity

class CareModeCallback(val activity: CareModeActivity) : OnItemClickListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (data != null) {
            // Missing extras become empty strings, so with no extras the label shows "  ()"; a
            // result with no data Intent at all is ignored.
            val teamId = data.getStringExtra("teamId") ?: ""
            val teamName = data.getStringExtra("teamName") ?: ""
            val carNum = data.getStringExtra("carNum") ?: ""
            // carId is cleared before loadCars so no car from the previous team stays selected.
            activity.viewModel.carId = ""
            activity.viewModel.teamId = teamId
            activity.viewModel.loadCars()
            activity.binding.tvTeam.text = teamName + "  (" + carNum + ")"
            activity.binding.layoutCarSwitch.setVisibility(View.VISIBLE)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val allAdapter = activity.adapterLazy.value as AllAdapter
        val detail = allAdapter.data.get(position) as GpsDetail

        // only cars outside states "", "1" and "5" with a known position can be selected
        if (detail.state != "" && detail.state != "1" && detail.state != "5") {
            val glat = detail.glat//lat
            if ((glat!=null) && (glat.length!= 0))
            {
                val model = activity.viewModel
                model.carId = detail.carId

                activity.binding.tvCarPlate.text = detail.carPlate


                val selected = activity.viewModel
                val carId = selected.carId
                // retryCount is the cursor used by the previous and next buttons; it is set to the
                // selected car's index in carDetails, or to 0 when the car is not there.
                var index = 0
                for ((i, item) in selected.carDetails.withIndex()) {
                    if (carId == item.carId) {
                        index = i
                        break
                    }
                }
                selected.retryCount = index

                selected.loadCarDetails()

                // Selecting a car closes the list; the flag and the visibility are set together so
                // the list toggle stays in step.
                activity.isAllCarsShown = false
                activity.binding.llAllCars.setVisibility(if (activity.isAllCarsShown) View.VISIBLE else View.GONE)

                return
            }
        }

        // Reached for cars in an excluded state or without a latitude.
        com.bumptech.glide.AppSession.showToast(R.string.str_get_dev_info_fail, activity)
        return
    }


}

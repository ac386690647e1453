/*
 * One RxJava Consumer whose mode chooses its job for CarListViewModel: 0 handles the car list, 1
 * the GPS detail of the selected car, 2 an error, and any other mode a once-per-second countdown
 * tick. Each branch reads and writes the view model's shared fields (carDetails, carId, countdown)
 * and posts to its LiveData.
 */
package app.care

import app.config.AppSettings
import app.locale.CollationUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.GpsDetail

import io.reactivex.rxjava3.functions.Consumer
internal class CarListCallback(private val viewModel: CarListViewModel, private val mode: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any?) {
        when (mode) {
            0 -> {
                // A non-empty list is sorted by the "carPlate" key, replaces carDetails, selects
                // the first car and loads its details, and is then posted. On an empty list only
                // loading stops, leaving carList and carId as they were.
                val result = p0 as ArrayList<GpsDetail>
                if (result.isNotEmpty()) {
                    CollationUtils.sortList("carPlate", result as MutableList<Any>)
                    viewModel.carDetails.clear()
                    viewModel.carDetails.addAll(result)
                    
                    if (viewModel.carDetails.size > 0) {
                        viewModel.carId = viewModel.carDetails[0].carId
                        viewModel.loadCarDetails()
                    }
                    
                    // The carDetails list itself is posted, so observers hold the same list that
                    // the next result clears and refills.
                    viewModel.carList.postValue(viewModel.carDetails)
                } else {
                    viewModel.setLoading(false)
                }
            }
            1 -> {
                val result = p0 as ArrayList<GpsDetail>
                var selectedDetail: GpsDetail? = null
                
                // Only the first record is used. An empty result shows a toast and posts null, so
                // observers see the selection cleared, and loading stops in both cases.
                if (result.isEmpty()) {
                    viewModel.showToastRes(R.string.no_location_data)
                } else {
                    selectedDetail = result[0]
                }
                
                viewModel.selectedDetail.postValue(selectedDetail)
                viewModel.setLoading(false)
            }
            2 -> {
                // The error's message text goes straight to showToast.
                val error = p0 as Throwable
                val errorMessage = error.message.toString()
                viewModel.showToast(errorMessage)
            }
            else -> {
                // Timer callback for refresh countdown
                viewModel.apply {
                    // Each tick decrements the counter, and the tick that finds it at 1 resets it
                    // and reloads. For example, with pageSize 10 the posted values run 10 (from
                    // startCountdown), 9 … 1, then 10 again on the tenth tick, so a reload happens
                    // every 10 seconds and 0 is never posted.
                    if (countdown == 1) {
                        countdown = AppSettings.pageSize
                        
                        if (carId.isNotEmpty()) {
                            loadCarDetails()
                        }
                    } else {
                        countdown--
                    }
                    countdownLive.postValue(countdown)
                }
            }
        }
    }
}

/*
 * Prepares state for a car summary screen. baseItems gets one row per car_summary string, indexed
 * by its position, and the track list, the LiveData and the title strings start empty. base,
 * detail and track refer to the same LiveData objects as baseLive, detailLive and trackLive.
 */
package app.carinfo.ui

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.listener2.AppContextHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.OnlyCarInfo

internal class CarSummaryViewModel : ToastViewModel() {
    val baseItems = ArrayList<OnlyCarInfo>()
    val trackItems = ArrayList<Driver>()
    val baseLive = MutableLiveData<Any?>()
    val base = baseLive
    val detailLive = MutableLiveData<Any?>()
    val trackLive = MutableLiveData<Any?>()
    val detail = detailLive
    val track = trackLive
    var title: String = ""
    var subtitle: String = ""

    init {
        (AppContextHolder.appContext ?: throw Exception("appContext  not initialized"))
            .resources.getStringArray(R.array.car_summary)
            .forEachIndexed { index: Int, s: String ->
                baseItems.add(OnlyCarInfo(index, s))
            }
    }
}

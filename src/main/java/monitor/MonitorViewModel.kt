package monitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiClient
import app.locale.JsonUtils
import app.util2.AppUtils
import com.amap.api.maps.model.LatLng
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.VideosPass
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The car SingleMapActivity follows: each loadCarInfo fetches its latest detail and hands on its
 * position, detail and plate; a failure goes to toastSubject.
 */
class MonitorViewModel : ViewModel() {
    var carId = ""

    /** Whether the customer client view is chosen (tvClient). */
    var isCustomerClient = false

    /** The latest detail, null before the first answer. */
    var carInfo: GpsDetail? = null
    var disposable: Disposable? = null

    /** The car's talk channel: its videos' tc, else the number of its first vs channel; "" without channels. */
    var talkChannel = ""
    val plateLiveData = MutableLiveData<String>()
    val toastSubject = PublishSubject.create<Any>()
    private val positions = PublishSubject.create<LatLng>()
    private val details = PublishProcessor.create<GpsDetail>()
    val carInfoFlowable: Flowable<GpsDetail> = details.onBackpressureLatest()

    fun gpsObservable(): Observable<LatLng> = positions.hide()

    fun loadCarInfo() {
        disposable?.dispose()
        disposable = ApiClient.queryTeamCars(AppUtils.apiClient(), "", carId).subscribe({ result ->
            val detail = (result as List<*>).firstOrNull() as GpsDetail? ?: return@subscribe
            carInfo = detail
            val pass = JsonUtils.gson.fromJson(detail.videos, VideosPass::class.java)
            talkChannel = pass?.tc?.ifEmpty { null } ?: pass?.vs.orEmpty().substringBefore(",").substringBefore(":")
            plateLiveData.value = detail.carPlate
            if (detail.glat.isNotEmpty() && detail.glng.isNotEmpty()) {
                positions.onNext(LatLng(detail.glat.toDouble(), detail.glng.toDouble()))
            }
            details.onNext(detail)
        }, { toastSubject.onNext(it.message ?: it.toString()) })
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}

package around

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.EntityMapper2
import app.history.ToastViewModel
import autodispose2.autoDispose
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.CarAround
import io.reactivex.rxjava3.core.Observable

/**
 * Cars around one car (CarAroundActivity): each radius, in metres as text, queries the cars within
 * it of the car carId, and the answer is posted to aroundCars.
 */
class CarInfoViewModel : ToastViewModel() {
    var carId = ""

    val aroundCars = MutableLiveData<List<CarAround>>()

    @Suppress("UNCHECKED_CAST")
    fun loadCarInfo(radius: String) {
        setLoading(true)
        val request = ApiConfig.instance.api.getCarAround(carId, radius)
        ApiSchedulers.scheduler.apply(request).map(EntityMapper2.carAround)
            .autoDispose(this)
            .subscribe({
                setLoading(false)
                aroundCars.value = it as List<CarAround>
            }, getErrorHandler())
    }

    /** A newly checked radius runs the query again. */
    fun changeRadius(radius: String) = loadCarInfo(radius)

    /** The toasts and loading states of the screen. */
    fun uiEvents(): Observable<ToastEntity> = observeToast()
}

package around

import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.api.ApiSchedulers
import app.api.EntityMapper2
import app.history.ToastViewModel
import com.amap.api.maps.model.LatLng
import com.qc31.gd_gps.entity.CarAround
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Cars around a point (AroundCarsActivity): each new search radius queries the cars within it of
 * the current centre (latitude, longitude).
 */
class AroundCarsViewModel : ToastViewModel() {
    private val radius = BehaviorSubject.create<Int>()

    /** Search radius in metres; setting it runs a new query. */
    var distance: Int = 3000
        set(value) {
            field = value
            radius.onNext(value)
        }
    var latitude = "0.0"
    var longitude = "0.0"

    /** A searched place to show and search around. */
    val searchLocation = MutableLiveData<LatLng>()

    @Suppress("UNCHECKED_CAST")
    fun aroundCars(): Observable<List<CarAround>> = radius.switchMap {
        val request = ApiConfig.instance.api.getLngLatAroundCar(it.toString(), latitude, longitude)
        ApiSchedulers.applySchedulers(request, request).map(EntityMapper2.carAround)
            .map { list -> list as List<CarAround> }.doOnError(getErrorHandler()).onErrorComplete()
    }
}

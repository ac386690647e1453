package app.ui.caruser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.CarInfo
import io.reactivex.rxjava3.core.Observable

/** The car-account home's state: the logged-in car's details, and the toasts of its requests. */
class CarUserViewModel : ToastViewModel() {
    val carInfoLiveData = MutableLiveData<CarInfo>()

    val carInfo: LiveData<CarInfo> get() = carInfoLiveData

    fun errorConsumer() = getErrorHandler()

    fun uiEvents(): Observable<ToastEntity> = observeToast()
}

package app.monitor.alldata

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.CarState
import io.reactivex.rxjava3.core.Observable

/** The cars of one state on the dashboard's drill-down (CarStateInfoActivity). */
class CarStateViewModel : ToastViewModel() {
    val stateLiveData = MutableLiveData<MutableList<CarState>>()

    /** The cars a list callback (CallbackDispatcher kind 25) posts. */
    val listLiveData = MutableLiveData<ArrayList<CarInfo>>()

    fun errorConsumer(): Consumer2<Any?> = errorConsumer

    /** Each change of the loading state. */
    fun loadingObservable(): Observable<Boolean> = observeToast().map { it.isShowLoading }
}

package app.monitor.alldata

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.entity.OfflineState
import io.reactivex.rxjava3.core.Observable

/** The offline cars of one duration on the dashboard's drill-down (OfflineStateInfoActivity). */
class OfflineStateInfoViewModel : ToastViewModel() {
    val stateLiveData = MutableLiveData<MutableList<OfflineState>>()

    fun errorConsumer(): Consumer2<Any?> = errorConsumer

    /** Each change of the loading state. */
    fun loadingObservable(): Observable<Boolean> = observeToast().map { it.isShowLoading }
}

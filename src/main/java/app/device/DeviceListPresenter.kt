package app.device

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import autodispose2.ScopeProvider
import com.qc31.gd_gps.entity.DeviceExc
import com.qc31.gd_gps.entity.DeviceInfo
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.CompletableSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Device anomaly lists: the anomaly kinds with their counts, and the cars of one kind. Requests
 * tied to it end when it is cleared; their errors become toasts.
 */
class DeviceListPresenter : ViewModel(), ScopeProvider {

    val deviceErrors = MutableLiveData<MutableList<DeviceExc>>()

    val deviceInfos = MutableLiveData<MutableList<DeviceInfo>>()

    /** True while a list is being loaded. */
    val loading = MutableLiveData<Boolean>()

    private val toasts = PublishSubject.create<String>()

    private val cleared = CompletableSubject.create()

    fun load(show: Boolean) {
        loading.value = show
    }

    fun toastObservable(): Observable<String> = toasts.hide()

    fun errorConsumer(): Consumer<Throwable> = Consumer {
        loading.value = false
        toasts.onNext(it.message ?: "")
    }

    override fun requestScope(): CompletableSource = cleared

    override fun onCleared() {
        cleared.onComplete()
    }
}

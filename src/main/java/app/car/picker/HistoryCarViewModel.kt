/*
 * Holds the history screen's selection and flags and turns them into results. On creation it
 * subscribes to HistoryCarStore's subject, so each pushed list goes through HistoryListConsumer
 * and ends as historyData. addToHistory saves the selected car in the store and posts it as
 * carResult. The subscription is disposed with the view model's scope.
 */
package app.car.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import autodispose2.AutoDispose
import com.qc31.gd_gps.entity.HistoryCar
import com.qc31.gd_gps.entity.HistoryCars
import io.reactivex.rxjava3.subjects.Subject

class HistoryCarViewModel : ToastViewModel() {
    var selectedCar: HistoryCars.ListBean? = null

    var selectMode = false
    var videoOnly = false
    var allowEmpty: Boolean = false

    val carResultData = MutableLiveData<HistoryCar>()
    val carResult: LiveData<HistoryCar> = carResultData

    val historyData = MutableLiveData<List<HistoryCars.ListBean>>()
    val historyList: LiveData<List<HistoryCars.ListBean>> = historyData

    init {
        @Suppress("UNCHECKED_CAST")
        val subject = HistoryCarStore.historySubjectLazy.value as Subject<List<HistoryCars.ListBean>>
        subject.hide()
            .to(AutoDispose.autoDisposable(this))
            .subscribe(HistoryListConsumer(this))
    }

    /**
     * noAuth is carResult as text: "true", "false", or "null" when no server check was made.
     * Without a selection nothing is saved or posted.
     */
    fun addToHistory(carResult: Boolean?) {
        val car = selectedCar
        if (car != null) {
            HistoryCarStore.saveHistoryCar(
                car.carId,
                car.carName,
                car.carPlate,
                car.iconLink ?: "",
                car.videos,
                !car.videos.isNullOrEmpty()
            )

            // postValue hands the value to the main thread, so this may be called from a
            // background callback.
            carResultData.postValue(
                HistoryCar(
                    car.carId,
                    car.carName,
                    car.carPlate,
                    car.iconLink ?: "",
                    car.videos,
                    !car.videos.isNullOrEmpty(),
                    noAuth = carResult.toString()
                )
            )
        }
    }

}

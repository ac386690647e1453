/*
 * Loads a car's history track for a time range and filter settings, then publishes it. getHistory
 * checks the car and the time range, then defaults blank speed and stop values to "0". It shows a
 * loading state and calls the repository. A non-empty result is emitted through historyLineSub and
 * also stored in DataUtil.historyLineEntity. Views subscribe through historyLineObserver.
 */
package com.qc31.gd_gps.ui.main.carsingle.line

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.ChooseTimeViewModel
import com.qc31.gd_gps.entity.monitor.HistoryLineEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class HistoryLineViewModel constructor(private val repository: ServiceRepository) : ChooseTimeViewModel() {

    var carId = ""
    var carName = ""

    private val historyLineSub: PublishSubject<HistoryLineEntity> = PublishSubject.create()

    fun historyLineObserver(): Observable<HistoryLineEntity> {
        // hide() lets views observe the track without being able to push values into it.
        return historyLineSub.hide()
    }

    fun getHistory(startTime: String, endTime: String, filter: Boolean,
                   maxSpeed: String, stopLong: String,
                   filterInvalid: Boolean, filterAppend: Boolean) {
        // With no car chosen, only a toast is shown and no request is made.
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        val max = if (maxSpeed.isEmpty()) "0" else maxSpeed
        val stopTime = if (stopLong.isEmpty()) "0" else stopLong
        // When isTimeOk returns true, the request is skipped before loading starts.
        if (isTimeOk(startTime, endTime)) return
        toastLoading(true)
        repository.getHistoryLine(carId, TimeUtil.instance.formatHms(startTime),
                TimeUtil.instance.formatEndHms(endTime), filter, max, stopTime, filterInvalid, filterAppend)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    toastLoading(false)
                    // The track is only emitted and stored when isHasListData returns false for
                    // its list.
                    if (!isHasListData(it.list, R.string.toast_no_history_line)) {
                        historyLineSub.onNext(it)
                        DataUtil.historyLineEntity = it

                    }
                }, getError())
    }
}

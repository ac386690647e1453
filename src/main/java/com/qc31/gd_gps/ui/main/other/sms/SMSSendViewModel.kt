/*
 * Holds the vehicle id, message text and SIM number for an SMS screen. getSimByCarId looks up the
 * chosen vehicle and pushes its SIM through simSub, which the UI reads via simObserver. isParamsOk
 * then checks the three fields before a send.
 */
package com.qc31.gd_gps.ui.main.other.sms

import autodispose2.autoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.net.ServiceRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class SMSSendViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    var carId: String = ""
    var sendMsg: String = ""
    var simNum: String = ""

    private val simSub: PublishSubject<String> by lazy { PublishSubject.create<String>() }
    fun simObserver(): Observable<String> = simSub.hide()

    fun getSimByCarId() {
        toastLoading(true)

        repository.getCarList(carCode = "", vehicleId = carId, isOnLine = true)
                .autoDispose(this)
                .subscribe({ entity ->
                    toastLoading(false)

                    // Only the first vehicle in the list is used. An empty list and a first entry
                    // without a SIM both end in the same toast, and nothing is emitted.
                    if (entity.list.isNullOrEmpty() || entity.list[0].simCard.isNullOrEmpty())
                        toast(R.string.toast_no_about_sim)
                    else {
                        simSub.onNext(entity.list[0].simCard!!)
                    }

                }, getError())

    }


    /**
     * 检查参数，缺少参数时提示并返回 true
     */
    fun isParamsOk(): Boolean {

        // Fields are checked in the order carId, sendMsg, simNum, so only the first empty one is
        // toasted.
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return true
        }
        if (sendMsg.isEmpty()) {
            toast(R.string.hint_toast_send_content)
            return true
        }
        if (simNum.isEmpty()) {
            toast(R.string.hint_toast_sim)
            return true
        }

        return false
    }


}

/*
 * Validates the chosen vehicle and message, packs the option flags into a type code, sends the
 * text as command 501 and reports progress to the UI. sendSub emits a string resource for the send
 * button: desc_stop_send while a request runs, and desc_send_cmd once it ends, fails or is
 * stopped. isSend mirrors that state. cmdNote separately loads notes into mNoteLive.
 */
package com.qc31.gd_gps.ui.main.other.text

import androidx.lifecycle.MutableLiveData
import autodispose2.autoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.other.CmdNoteEntity
import com.qc31.gd_gps.entity.other.SendTextEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.netlibrary.AppContext
import com.qc31.netlibrary.GsonUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class TextSendViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    var isSend: Boolean = false
    /**
     * Keeps the running send request so stopSubscribe can cancel it. Only the latest send is held.
     */
    private var subscribe: Disposable? = null

    var carId: String = ""

    /**
     * 紧急
     */
    var urgent: String = "0"
    var display: String = "0"
    var tts: String = "0"
    var adDisplay: String = "0"

    var textMsg: String = ""

    private val sendSub: PublishSubject<Int> by lazy { PublishSubject.create<Int>() }
    fun sendObserver(): Observable<Int> = sendSub.hide()

    val mNoteLive = MutableLiveData<CmdNoteEntity>()

    /**
     * 发送
     */
    fun sendTextCmdMsg() {

        when {
            carId.isEmpty() -> {
                toast(R.string.hint_toast_choose_car)
                return
            }
            textMsg.isEmpty() -> {
                toast(R.string.hint_toast_send_content)
                return
            }
        }


        isSend = true

        sendSub.onNext(R.string.desc_stop_send)


        // With one-character flags this gives an eight-character code. Urgent "1" with the rest
        // "0" gives "10000000", and only tts "1" gives "00010000".
        val type = urgent + "0" + display + tts + adDisplay + "000"

        val data: String = GsonUtil.getGson().toJson(SendTextEntity(type, textMsg))

        subscribe = repository.sendCmd(userId = Constants.userId, carId = carId, cmdCode = "501", cmdParam = "", cmdContext = data)
                .autoDispose(this)
                .subscribe({ entity ->
                    if (entity.rspCode == "0") {

                        toast(R.string.toast_send_success_text)
                    } else {
                        toast(entity.rspDesc ?: AppContext.getDescById(R.string.toast_send_faile))
                    }

                    isSend = false
                    sendSub.onNext(R.string.desc_send_cmd)


                }, { throwable ->
                    isSend = false
                    toast(throwable?.message ?: "")

                    sendSub.onNext(R.string.desc_send_cmd)
                })

    }

    fun stopSubscribe() {
        isSend = false
        sendSub.onNext(R.string.desc_send_cmd)


        // Disposing cancels the pending request, so its callbacks no longer reset the button. That
        // reset is done above instead.
        if (subscribe != null && subscribe?.isDisposed != true)
            subscribe?.dispose()
    }


    fun cmdNote() {
        toastLoading(true)

        repository.getCmdNote()
                .autoDispose(this)
                .subscribe({ entity ->

                    toastLoading(false)

                    // The no-data toast appears only when both lists are null or empty. postValue
                    // delivers the result to the main thread whichever thread the callback runs
                    // on.
                    if (entity.sysList.isNullOrEmpty() && entity.userList.isNullOrEmpty())
                        toast(R.string.desc_toast_no_data)
                    else {
                        mNoteLive.postValue(entity)
                    }
                }, getError())

    }

}

/*
 * Sends the start or stop command for temporary tracking of one vehicle and reports progress to
 * the screen. The screen sets carId, isStart, interval and duration, then calls startStopMonitor.
 * That method checks them, serialises them to JSON and sends command "402" through the repository.
 * String resource ids go out on sendSub, which sendObserver exposes read-only: desc_stop_send
 * while a request runs, and desc_send_cmd when it ends or stopSubscribe cancels it.
 */
package com.qc31.gd_gps.ui.main.other.track

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.other.GpsTrackEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.netlibrary.AppContext
import com.qc31.netlibrary.GsonUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class TemporaryViewModel(
    private val repository: ServiceRepository
):AutoDisposeViewModel() {

    /**
     * Because this is a PublishSubject, observers get only the ids emitted after they subscribe.
     */
    private val sendSub: PublishSubject<Int> by lazy { PublishSubject.create<Int>() }

    /**
     * Holds the latest send so stopSubscribe can dispose it; each call to startStopMonitor
     * replaces it.
     */
    private var subscribe: Disposable? = null

    var isSend = false  //标记是否正在发送cmd
    var isStart = true  //标记当前发送是开始，还是停止
    var interval = "1"  //定时上传时间间隔
    var duration = "60" //临时监控时间间隔
    var carId = ""

    fun sendObserver(): Observable<Int> {
        return sendSub.hide()
    }

    /**
     * 检测各项参数是否正确
     */
    private fun isParamsOk(): Boolean {
        // Returns true when a check fails, after showing that check's toast; interval and duration
        // are checked only when starting, so a stop needs just carId.
        when {
            carId.isEmpty() -> {
                toast(R.string.hint_toast_choose_car)
                return true
            }
            isStart -> {
                if (interval.isEmpty()) {
                    toast(R.string.hint_toast_interval_time)
                    return true
                }
                if (duration.isEmpty()) {
                    toast(R.string.hint_toast_temporary_time)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 开始|停止 监控发送
     */
    fun startStopMonitor() {
        if (this.isParamsOk()) return
        val content = if (isStart) {
            GsonUtil.gson.toJson(GpsTrackEntity(this.interval, this.duration))
        } else {
            // A stop sends interval "0" and duration "60", whatever the fields hold.
            GsonUtil.gson.toJson(GpsTrackEntity("0", "60"))
        }
        isSend = true
        sendSub.onNext(R.string.desc_stop_send)
        MLog.e("${Constants.userId}   ,   $carId    ,   $content")
        subscribe = this.repository
            .sendCmd(Constants.userId, carId, "402" , "", content)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // rspCode "0" means success; otherwise the server's rspDesc is shown, or the
                // generic failure text when it is null.
                if (it.rspCode == "0") {
                    toast(R.string.toast_send_success_cmd)
                } else {
                    toast(it.rspDesc ?: AppContext.getDescById(R.string.toast_send_faile))
                }
                isSend = false
                sendSub.onNext(R.string.desc_send_cmd)
            }, {
                isSend = false
                toast(it.message ?: "")
                sendSub.onNext(R.string.desc_send_cmd)
            })
    }

    fun stopSubscribe() {
        isSend = false
        sendSub.onNext(R.string.desc_send_cmd)
        subscribe?.let {
            if (!it.isDisposed) {
                subscribe?.dispose()
            }
        }
    }

}

/*
 * Holds the filters for an operation-log query, checks them and fetches the log from
 * ServiceRepository. The screen sets action and the id fields and then calls isParamOk, which
 * checks the ids that action needs and the time range before it calls getData. A result that
 * passes isHasListData is pushed to subscribers and also stored in DataUtil.logCmdEntity.
 */
package com.qc31.gd_gps.ui.main.report.logcmd

import autodispose2.AutoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.TimeViewModel
import com.qc31.gd_gps.entity.report.CmdLogEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.TimeUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 操作日志 下发指令 参数ViewModel
 */
class LogCmdViewModel(private val repository: ServiceRepository): TimeViewModel() {

    /**
     * 数据获取类型
     */
    var action = "1"

    /**
     * 下发指令ID
     */
    var cmdId = ""

    /**
     * 车辆id
     */
    var carId = ""

    /**
     * 日志类型id
     */
    var typeId = ""

    /**
     * 操作内容
     */
    var opera = ""

    var carName = ""
    var cmdName = ""
    var typeName = ""

    private val dataSub: PublishSubject<CmdLogEntity> by lazy {
        PublishSubject.create<CmdLogEntity>()
    }

    fun dataObserver(): Observable<CmdLogEntity> {
        return dataSub.hide()
    }

    private fun getData(startTime: String, endTime: String) {
        if (isTimeOk(startTime, endTime)) return
        toastLoading(true)
        // The start and end times go through formatHms and formatEndHms, and opera is sent
        // unchanged, even when it is empty.
        repository.getLogOpera(action, carId, cmdId, typeId, TimeUtil.instance.formatHms(startTime), TimeUtil.instance.formatEndHms(endTime), opera)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                // The empty-data message depends on action: "1" and "2" each have their own
                // message, and any other value uses the third.
                val noData = when (action) {
                    "1" -> R.string.toast_no_log_data_1
                    "2" -> R.string.toast_no_log_data_2
                    else -> R.string.toast_no_log_data_3
                }
                if (isHasListData(it.data, noData)) return@subscribe
                dataSub.onNext(it)
                DataUtil.logCmdEntity = it
            }, error)
    }

    fun isParamOk(startTime: String, endTime: String) {
        // Action "3" needs both carId and cmdId, and every other action needs only typeId. For
        // example, action "3" with carId set and cmdId empty shows the choose-command toast and
        // sends no request.
        if (action == "3") {
            if (carId.isEmpty()) {
                toast(R.string.hint_toast_choose_car)
                return
            }
            if (cmdId.isEmpty()) {
                toast(R.string.hint_toast_choose_cmd)
                return
            }
        } else {
            if (typeId.isEmpty()) {
                toast(R.string.hint_toast_choose_log)
                return
            }
        }
        if (isTimeOk(startTime, endTime)) return
        getData(startTime, endTime)
    }

}

/*
 * Holds the offline-statistics query that the screen fills in through public fields, checks it in
 * getOfflineData, then fetches the data and pushes results that have a list to dataSub, which the
 * screen reads through dataObserver. The fields must be set before getOfflineData is called, since
 * it reads them at call time.
 */
package com.qc31.gd_gps.ui.main.report.offline

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.OfflineEntity
import com.qc31.gd_gps.net.ServiceRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

class OfflineStatsViewModel(private val repository: ServiceRepository):AutoDisposeViewModel() {
    /** 统计的对象 */
    var objType = "teams" //[default: "teams"]
    var objIds: String = "" // 查询的车辆
    var queryType: String = "" // 查询类型：天："days"
    var offLineType: String = "" // above
    var offLineDays: String = ""
    var aboveDay: String = "" // 自定义日期 以上
    var withinDay: String = "" // 自定义日期 以内

    /** 订阅离线数据 */
    val dataSub: PublishSubject<OfflineEntity> by lazy { PublishSubject.create() }

    fun dataObserver(): Observable<OfflineEntity> {
        // hide() hands out a plain Observable, so callers of this method cannot emit into the
        // subject.
        return dataSub.hide()
    }

    fun getOfflineData() {
        if (objIds.isEmpty()) {
            toast(R.string.hint_toast_choose_team)
            return
        }
        // Day limits are checked only for "days" queries: "above" checks aboveDay, and any other
        // offLineType checks withinDay.
        if (queryType == "days") {
            if (offLineType == "above") {
                if (aboveDay.isEmpty()) {
                    toast(R.string.toast_offline_days)
                    return
                } else {
                    if (!isOkParams(aboveDay)) {
                        return
                    }
                }
            } else {
                if (withinDay.isEmpty()) {
                    toast(R.string.toast_offline_days)
                    return
                } else {
                    if (!isOkParams(withinDay)) {
                        return
                    }
                }
            }
        }
        toastLoading(true)
        repository.getOfflineData(objType,objIds,queryType,offLineType,offLineDays)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer { result ->
                toastLoading(false)
                // When isHasListData returns true, nothing is emitted.
                if (isHasListData(result.list, R.string.toast_no_offline_data)) {
                    return@Consumer
                }
                dataSub.onNext(result)
            }, error)
    }

    private fun isOkParams (num: String) : Boolean {
        // Accepts 1 to 365 inclusive, so "30" passes and "400" shows a toast and fails; a
        // non-numeric string makes toInt throw NumberFormatException.
        val days = num.toInt()
        if (days >= 1 && days <= 365) {
            return true
        } else toast(R.string.toast_offline_day)
        return false
    }
}

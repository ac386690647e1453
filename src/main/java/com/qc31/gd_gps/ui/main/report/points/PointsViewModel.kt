/*
 * Loads per-hour position records for one vehicle and date and emits them through dataSub.
 * getPointsData requires carId and runs the request on a new thread. It then sorts the list and
 * rewrites each hour label and position time before emitting.
 */
package com.qc31.gd_gps.ui.main.report.points

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.HourPointEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.concurrent.thread

/**
 * desc：点名统计界面的ViewModel
 */
class PointsViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    /**
     * Because this is a PublishSubject, a view gets only lists emitted after it subscribes; hide()
     * hands it out as a plain Observable.
     */
    private val dataSub by lazy { PublishSubject.create<List<HourPointEntity.InfoEntity>>() }

    fun dataObserver(): Observable<List<HourPointEntity.InfoEntity>> {
        return dataSub.hide()
    }

    /**
     * 车辆id
     */
    var carId: String = ""

    /**
     * 日期
     */
    var date: String = TimeUtil.instance.getNowTime(true)

    /**
     * 获取小时位置数据
     */
    fun getPointsData() {
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }

        toastLoading(true)

        thread {
            repository.getPointsData(carId, TimeUtil.instance.formatHm(date))
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    toastLoading(false)

                    val list = it.data
                    // A null or empty result still emits an empty list, so observers can clear
                    // rows from an earlier query.
                    if (list.isNullOrEmpty()) {
                        dataSub.onNext(list.orEmpty())
                    }

                    if (isHasListData(list, R.string.toast_no_points_data)) {
                        return@subscribe
                    }

                    (list as MutableList<HourPointEntity.InfoEntity>).sort()

                    for (info in list) {
                        // Hour labels become HH:00: "9h" gives "9", which is padded to "09:00",
                        // while "13h" gives "13:00".
                        var time = info.time.replace("h", "")
                        time = if (time.length > 1) {
                            "$time:00"
                        } else {
                            "0$time:00"
                        }
                        info.time = time

                        val second = info.data
                        // Keeps the text from index 11 on; for a yyyy-MM-dd HH:mm:ss value that
                        // leaves HH:mm:ss.
                        second.time = second.time.substring(11)
                    }

                    dataSub.onNext(list)
                }, getError())
        }
    }
}

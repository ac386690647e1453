/*
 * Loads analog-quantity statistics for one vehicle over a time range and pushes the results to the
 * UI through two PublishSubjects. getMnConfig fetches the configuration for analogCode, copies the
 * first entry's mnIndex and emits the configuration. getData then sends analogCode and mnIndex,
 * read at call time, with the formatted times. Because mnIndex starts empty, isParamsOk toasts
 * until a configuration has set it. Both requests are bound to this ViewModel through AutoDispose,
 * and failures go to the inherited error handler.
 */
package com.qc31.gd_gps.ui.main.report.analog

import androidx.annotation.StringRes

import autodispose2.AutoDispose

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.AnalogCfgEntity
import com.qc31.gd_gps.entity.report.AnalogEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.TimeUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class AnalogStatsViewModel(private val repository: ServiceRepository) : BaseReportViewModel() {

    /**
     * 默认油耗 模拟量代码
     */
    var analogCode = "0"

    /**
     * 选中的油箱编号
     */
    var mnIndex = ""

    /**
     * A PublishSubject delivers only to current subscribers, so the UI must subscribe before
     * getMnConfig or getData emits.
     */
    private val configSub by lazy { PublishSubject.create<AnalogCfgEntity>() }

    private val dataSub by lazy { PublishSubject.create<AnalogEntity>() }

    /**
     * hide() keeps callers from pushing values into the subject.
     */
    fun configObserver(): Observable<AnalogCfgEntity> = configSub.hide()

    fun dataObserver(): Observable<AnalogEntity> = dataSub.hide()

    /**
     * When no tank index is set, this shows a toast and returns true; otherwise the base check
     * decides.
     */
    override fun isParamsOk() = if (mnIndex.isEmpty()) {
        toast(R.string.toast_no_set_analog)
        true
    } else super.isParamsOk()

    /**
     * 根据当前模拟量代码 得到无数据时的提示 文字id
     */
    @StringRes
    private fun getAnalogToastId() = when (analogCode) {
        "0" -> R.string.toast_no_oil_data
        "1" -> R.string.toast_no_analog_temp
        "2" -> R.string.toast_no_analog_water
        "3" -> R.string.toast_no_analog_demp
        else -> R.string.toast_no_analog_load
    }

    override fun getData(carId: String, startTime: String, endTime: String) {
        toastLoading(true)
        // The start and end strings go through different TimeUtil formatters before the request.
        repository.getAnalogStats(carId, TimeUtil.instance.formatHms(startTime), TimeUtil.instance.formatEndHms(endTime), analogCode, mnIndex)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                // The toast matches the analog code, e.g. "1" gives the temperature message, and
                // any code outside "0" to "3" falls to the load message; a true result stops the
                // emission.
                if (isHasListData(it.list, getAnalogToastId())) return@subscribe
                dataSub.onNext(it)
            }, error)
    }

    /**
     * 获取模拟量配置表 得到设置的模拟量对应的盒子（默认取第一个）
     */
    fun getMnConfig() {
        repository.getMnConfig(carId, analogCode)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // Only when the check returns false is list[0] read, and its mnIndex overwrites
                // any earlier selection.
                if (!isHasListData(it.list, R.string.toast_no_set_analog)) {
                    // 有相对应的值 就直接赋值
                    this.mnIndex = it.list[0].mnIndex
                }

                // The configuration is emitted even when the list gave no entry.
                configSub.onNext(it)
            }, error)
    }
}

/*
 * Holds the report settings for speed, continuous time and the normal and ADAS alarm selections in
 * one process-wide instance that every screen shares. Values load once from the MMKV cache on
 * first access. Setters change only that in-memory copy, and saveParams must be called to write
 * them back.
 */
package com.qc31.gd_gps.ui.main.carsingle.report

import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.entity.report.CarReportEntity
import com.qc31.gd_gps.utils.TimeUtil
import kotlin.LazyThreadSafetyMode

/**
 * 报告设置相关数据 (页面关闭时或返回时数据不清空)
 */
class ReportSetModel {

    /**
     * Decoded lazily on first use; when the cache yields null, a default CarReportEntity is used
     * instead.
     */
    private val report by lazy {
        CacheMMKV.decodeParcelable("SetReportEntity", CarReportEntity::class.java) ?: CarReportEntity()
    }

    fun getSpeed(isAdas: Boolean) = if (isAdas) report.run_speed_adas else report.run_speed

    fun setSpeed(speed: String, isAdas: Boolean) {
        if (isAdas) report.run_speed_adas = speed
        else report.run_speed = speed
    }

    fun getContinueTime(isAdas: Boolean) = if (isAdas) report.continue_time_adas else report.continue_time

    fun getContinueTimeFormat(isAdas: Boolean): String {
        // The stored time must be an integer string, since toInt throws on anything else.
        return if (isAdas) TimeUtil.instance.formatTime(report.continue_time_adas.toInt())
        else TimeUtil.instance.formatTime(report.continue_time.toInt())
    }

    fun setContinueTime(time: String, isAdas: Boolean) {
        if (isAdas) report.continue_time_adas = time
        else report.continue_time = time
    }

    fun getNormalAlarmIds() = report.alarm_normal_ids

    fun getNormalLength() = report.alarm_normal_length

    fun getNormalSize() = report.alarm_normal_size

    fun setNormalSize(length: Int) {
        report.alarm_normal_size = length
    }

    // 保存报警ID并记录所选数量 (逗号分隔)
    fun setNormalAlarmIds(ids: String) {
        report.alarm_normal_ids = ids
        // The empty check is needed because "".split(",") gives one element; "3,7,9" counts 3.
        report.alarm_normal_length = if (ids.isEmpty()) 0 else ids.split(",").size
    }

    fun getAdasLength() = report.alarm_adas_length

    fun getAdasSize() = report.alarm_adas_size

    fun setAdasSize(length: Int) {
        report.alarm_adas_size = length
    }

    fun getAdasAlarmIds() = report.alarm_adas_ids

    // 保存ADAS报警ID并记录所选数量 (逗号分隔)
    fun setAdasAlarmIds(ids: String) {
        report.alarm_adas_ids = ids
        report.alarm_adas_length = if (ids.isEmpty()) 0 else ids.split(",").size
    }

    fun saveParams() {
        CacheMMKV.encodeParcelable("SetReportEntity", report)
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy creates the single instance only once, even when first accessed
         * from several threads.
         */
        val instance: ReportSetModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ReportSetModel()
        }
    }

}

/*
 * Models a history-alarm result as nested Parcelable data: an outer total plus groups, each group
 * holding its records, with @Parcelize generating the parceling code for the whole tree.
 */
package com.qc31.gd_gps.entity.alarm

import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * Desc：历史报警实体类
 */
@Parcelize
data class HistoryAlarmEntity(
    val total: String = "",
    val list: MutableList<TotalEntity> = mutableListOf(),
    val long: String = ""
) : BaseEntity(), Parcelable {

    /**
     * Unlike the outer class, total here is an Int, and total and list have no defaults.
     */
    @Parcelize
    data class TotalEntity(
        val total: Int,
        val name: String = "",
        val list: ArrayList<AlarmInfoEntity>
    ) : Parcelable {

        /**
         * Every field is a String defaulting to empty, so readers must parse lat, lng, speed and
         * times themselves.
         */
        @Parcelize
        data class AlarmInfoEntity(
            val addr: String = "",
            val alarmType: String = "",
            val blat: String = "",
            val blng: String = "",
            val etime: String = "",
            val fjNum: String = "",
            val glat: String = "",
            val glng: String = "",
            val lat: String = "",
            val lng: String = "",
            val long: String = "",
            val ruleName: String = "",
            val solveDes: String = "",
            val solveState: String = "",
            val solveTime: String = "",
            val solveUser: String = "",
            val speed: String = "",
            val stime: String = ""
        ) : Parcelable
    }
}

/*
 * Holds mutable report counters and alarm data, split into normal and Adas pairs; @Parcelize
 * generates parceling so the entity can travel in a Bundle.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * Counters kept as strings default to "0", alarm text and ids default to empty, and the Int counts
 * default to 0.
 */
@Parcelize
data class CarReportEntity(
    var run_speed:String = "0",//行驶事件
    var continue_time:String = "0",//连续驾驶时间
    var run_speed_adas:String = "0",//行驶事件Adas
    var continue_time_adas:String = "0",//连续驾驶时间Adas
    var alarm_normal:String = "",//普通报警
    var alarm_normal_ids:String = "",//普通报警ids
    var alarm_normal_length:Int = 0,//普通报警type个数
    var alarm_normal_size:Int = 0,//普通报警总数
    var alarm_adas:String = "",//高级报警
    var alarm_adas_ids:String = "",//高级报警ids
    var alarm_adas_length:Int = 0,//高级报警type个数
    var alarm_adas_size:Int= 0//高级报警总数
) : BaseEntity(),
    Parcelable

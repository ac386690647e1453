package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * id 唯一标识
 * atime 缴费日期
 * auser 操作人
 * carId  车辆id
 * money 缴费金额
 * endDay  結束時間
 * startDay  開始日期
 */
@Parcelize
data class Expire(
    val atime: String = "",
    val auser: String = "",
    val carId: String = "",
    val des: String = "",
    val endDay: String = "",
    val id: String = "",
    val money: String = "",
    var name: String = "",
    var plate: String = "",
    val result: String = "",
    val startDay: String = ""
) : Parcelable

package com.qc31.gd_gps.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 签到详情实体类，可通过 Parcel 传递
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class SignDetail(
    val onTime: String?="", // 签到时间
    val idNo: String="", // 身份证号
    val duration: Int = 0, // 时长
    val carId: String = "", // 车辆id
    val offTime: String?, // 签退时间
    val name: String = "", // 姓名
    val mile: Int,
    val offAddr: String?, // 签退地点
    val repair: Boolean = false, // 补签标记
    val onAddr: String? = "" // 签到地点
) : Parcelable

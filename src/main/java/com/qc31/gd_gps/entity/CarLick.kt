/*
 * Immutable vehicle record with generated equality; only videos may be null.
 */
package com.qc31.gd_gps.entity

data class CarLick(
    val carId: String,
    val carName: String,
    val carPlate: String,//车牌号
    val iconLink: String,//图标的链接
    val videos: String?,//视频参数
    val plateColor: String = "",//车牌颜色
    val plateColorCode: String = "",//车牌颜色code
    val sim: String = "",
    val teamId: String = "",
    val teamName: String = ""
)

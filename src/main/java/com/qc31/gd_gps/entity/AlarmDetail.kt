/*
 * Holds one alarm record as string fields plus a mutable selection flag; the generated equals and
 * hashCode include isChoose, so toggling it changes equality.
 */
package com.qc31.gd_gps.entity

/**
 * Only fjNum lacks a default, so every caller must pass it, possibly as null.
 */
data class AlarmDetail(
    val drvPhone1: String = "",
    val carId: String = "",
    val fjNum: String?,
    val speed: String = "",
    val alarmName: String = "",
    val addr: String = "",
    val lng: String = "",
    val carPlate: String = "",
    val blng: String = "",
    val glat: String = "",
    val drvName1: String = "",
    val blat: String = "",
    val time: String = "",
    val glng: String = "",
    val ruleName: String = "",
    val carName: String = "",
    val alarmType: String = "",
    val teamName: String? = "",
    val lat: String = "",
    val src: String? = "",
    var isChoose: Boolean = false//是否选中
)

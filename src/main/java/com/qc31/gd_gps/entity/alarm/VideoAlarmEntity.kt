/*
 * Pairs two Int ids with a mutable isNormal flag, false by default.
 */
package com.qc31.gd_gps.entity.alarm

data class VideoAlarmEntity(
    val alarmImgId: Int,
    val alarmTitleId: Int,
    var isNormal: Boolean = false
)

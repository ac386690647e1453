/*
 * Pairs two integer ids with a mutable flag that starts false unless given.
 */
package com.qc31.gd_gps.entity

data class VideoAlarm(
    val alarmImgId: Int,
    val  alarmTitleId:Int,
    var isNormal: Boolean = false
)

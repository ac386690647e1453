package com.qc31.gd_gps.entity

/**
 * description：轨迹回放状态
 *
 */
data class ZenteTroState(
    val duration: Int,
    val eaddr: String,
    val etime: String,
    val lat: Double,
    val lng: Double,
    val mile: Int,
    val saddr: String,
    val stime: String,
    val alarmName: String?,
    val region: String?,
    val type: String
)

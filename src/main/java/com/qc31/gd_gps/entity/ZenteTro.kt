package com.qc31.gd_gps.entity

/**
 * 行驶里程
 */
data class ZenteTro(
    val carId: String,
    val teamName: String,
    val details: MutableList<RunDetail>,
    val duration: Int,
    val eaddr: String,
    val maxSpeed: Int,
    val mile: Int,
    val moveSeconds: Int,
    val overSpeedCount: Int,
    val saddr: String,
    val stopSeconds: Int,
    val time: String
)

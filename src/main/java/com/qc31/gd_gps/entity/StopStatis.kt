package com.qc31.gd_gps.entity

/**
 * Here duration is a String, whereas VelroTec holds duration as an Int.
 */
data class StopStatis(
    val carId: String,
    val duration: String,
    val name:String,
    val plate:String,
    val total: Int,
)

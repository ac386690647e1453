package com.qc31.gd_gps.entity

/**
 * 离线状态
 */
data class OfflineState(
        val addr: String,
        val carName: String,
        val carPlate: String,
        val gpsTime: String,
        val offlineDuration: String,
        val offlineTime: String,
        val teamName: String
)

/*
 * Holds a track interval and duration, both kept as strings.
 */
package com.qc31.gd_gps.entity.other

data class GpsTrackEntity(
    val interval: String,                //间隔
    val duration: String                //时长
)

/*
 * Holds a track's interval and duration, both kept as strings.
 */
package com.qc31.gd_gps.entity

data class GpsTrack(
    val interval: String,
    val duration: String
)

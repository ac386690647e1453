/*
 * Holds one record as an immutable data class, so equals, hashCode and copy cover every listed
 * field.
 */
package com.qc31.gd_gps.entity

/**
 * All nineteen fields are required and non-null, and none has a default.
 */
data class RunDetail(
    val areaNames: String,
    val areas: String,
    val carId: String,
    val duration: Int,
    val eaddr: String,
    val elat: Double,
    val elng: Double,
    val emile: Int,
    val etime: String,
    val lat: Double,
    val lng: Double,
    val maxSpeed: Int,
    val mile: Int,
    val moveSeconds: Int,
    val saddr: String,
    val smile: Int,
    val stime: String,
    val stopSeconds: Int,
    val time: String
)

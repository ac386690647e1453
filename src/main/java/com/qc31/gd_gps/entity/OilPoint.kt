/*
 * Immutable record of a coordinate and time with an acc flag and numeric readings.
 */
package com.qc31.gd_gps.entity

data class OilPoint(
    val acc: Boolean,

    val lat: Double,


    val lng: Double,

    val mile: Float,

    val time: String,

    val s: Int,

    val m: Float,

    val v: Float
)

/*
 * Immutable holder of three lat/lng pairs, compared by value.
 */
package com.qc31.gd_gps.entity

data class Point(
    val lat: Double,
    val lng: Double,
    val glat: Double,
    val glng: Double,
    val blat: Double,
    val blng: Double
)

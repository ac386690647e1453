/*
 * Immutable record of a named place with address, three lat/lng pairs, icon, radius and linked car
 * ids.
 */
package com.qc31.gd_gps.entity

data class PoiStati(
    val addr: String,
    val blat: Double,
    val blng: Double,
    val carIds: List<String>,
    val glat: Double,
    val glng: Double,
    val icon: String,
    val lat: Double,
    val lng: Double,
    val poiId: String,
    val poiName: String,
    val radius: Int
)

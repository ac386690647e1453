/*
 * Holds one vehicle's record: identity, three lat/lng pairs, direction, speed, state and times,
 * plus four nullable driver fields.
 */
package com.qc31.gd_gps.entity

/**
 * All values, speed and distance included, are Strings, so numeric use needs parsing first.
 */
data class CarAround(
    val accTime: String,
    val addr: String,
    val blat: String,
    val blng: String,
    val carId: String,
    val carName: String,
    val carPlate: String,
    val distance: String, // 距离
    val drct: String,
    val drctCn: String,
    val glat: String,
    val glng: String,
    val iconLink: String,
    val lat: String,
    val lng: String,
    val runStopTime: String,
    val speed: String,
    val state: String,
    val stateCn: String,
    val time: String,

    val driverName: String?,
    val driverPhone: String?,
    val driverSign: String?,
    val driverSignPhone: String?,
)

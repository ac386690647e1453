/*
 * Immutable record of carId, name, plate, a duration string and an integer total.
 */
package com.qc31.gd_gps.entity

data class AlarmStatis(
    val carId: String,
    val duration: String,
    val name: String,
    val plate: String,
    val total: Int
)

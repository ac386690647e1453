/*
 * Immutable record that pairs carId with alarmNums; only plate may be null.
 */
package com.qc31.gd_gps.entity

data class Safety(
    val alarmNums: String,
    val carId: String,
    val plate: String?
)

/*
 * Plain record pairing a car id and plate with alarmNums, kept as text.
 */
package com.qc31.gd_gps.entity

data class Alarm(
    val alarmNums: String,
    val carId: String,
    val plate: String
)

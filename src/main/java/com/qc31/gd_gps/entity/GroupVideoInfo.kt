/*
 * Holds one car's id, plate, name and videos, all non-null strings.
 */
package com.qc31.gd_gps.entity

data class GroupVideoInfo(
    val carId: String,
    val plate: String,
    val name: String,
    val videos: String
)

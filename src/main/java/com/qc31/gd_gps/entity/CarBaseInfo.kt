/*
 * Holds a vehicle's descriptive details; only owner name, owner phone and desc may be null.
 */
package com.qc31.gd_gps.entity

data class CarBaseInfo(
        val plate: String,
        val carName: String,
        val color: String,
        val teamName: String,
        val videoPass: String,
        val ownerName: String?,
        val ownerPhone: String?,
        val desc: String?
)

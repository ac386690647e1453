/*
 * Holds one immutable record with value equality; the id, name, type and timestamp fields are
 * required, while the address and all three coordinate pairs may be null.
 */
package com.qc31.gd_gps.entity

data class LocationPoi(
    val addr: String?,
    val atime: String,
    val auser: String,
    val blat: Double?,
    val blng: Double?,
    val cmpId: String,
    val exts: String?,
    val format: String?,
    val glat: Double?,
    val glng: Double?,
    val icon: String?,
    val id: String,
    val lat: Double?,
    val lng: Double?,
    val name: String,
    val pid: String,
    val radius: Int?,
    val type: String,
    val updateTime: String,
    val zcode: String?
)

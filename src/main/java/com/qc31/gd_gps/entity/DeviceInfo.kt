/*
 * Holds one device's status as an immutable record with a default for every field; only owner and
 * ownerPhone may be null, though they default to empty strings.
 */
package com.qc31.gd_gps.entity

data class DeviceInfo(
    val addr: String = "",
    val alarm: List<String> = listOf(),
    val carId: String = "",
    val name: String = "",
    val plate: String = "",
    val owner: String? = "",
    val ownerPhone: String? = "",
    val satl: Int = 0,
    val sgn: Int = 0,
    val state: Int = 0,
    val time: String = ""
)

/*
 * Immutable record keyed by carId, holding an Int duration, first and last address-time pairs, and
 * Int s1 and total.
 */
package com.qc31.gd_gps.entity

data class VelroTec(
    val carId: String,
    val duration: Int,
    val firstAddr: String,
    val firstTime: String,
    val lastAddr: String,
    val lastTime: String,
    val name: String,
    val plate: String,
    val s1: Int,
    val total: Int,
)

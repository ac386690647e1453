/*
 * Plain value object wrapping one command string; it is not Parcelable.
 */
package com.qc31.gd_gps.entity

data class OilElectric(
    val command: String
)

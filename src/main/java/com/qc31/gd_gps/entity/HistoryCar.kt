/*
 * Immutable car record with every field defaulted so it can be built without arguments; videos,
 * teamId and teamName may be null.
 */
package com.qc31.gd_gps.entity

data class HistoryCar(
    val carId: String = "",
    val carName: String = "",
    val carPlate: String = "",
    val iconLink: String = "",
    val videos: String? = "",
    val isVideo: Boolean = false,
    val teamId: String? = "",
    val teamName: String? = "",
    val noAuth: String = ""
)

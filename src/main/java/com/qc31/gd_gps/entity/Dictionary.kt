/*
 * Groups lookup lists of vehicle types and plate colors with a response code; USER_EXT entries
 * reuse the id-name PlateColor shape.
 */
package com.qc31.gd_gps.entity

data class Dictionary(
    val CAR_TYPE: List<CarType>,
    val rspCode: String = "",
    val PLATE_COLOR: List<PlateColor>,
    val USER_EXT: List<PlateColor>
) {
    data class CarType(
        val id: String = "",
        val name: String = "",
        val pid: String = ""
    )

    data class PlateColor(
        val id: String = "",
        val name: String = ""
    )
}

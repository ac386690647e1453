/*
 * Pairs a list of CarInfo with a list of TeamInfo, both required.
 */
package com.qc31.gd_gps.entity

data class TeamsCars(
    val carList: List<CarInfo>,
    val teamList: List<TeamInfo>
)

/*
 * Holds a response made of a code, a list of cars and a list of teams. Unlike HistoryCarsEntity it
 * is not Parcelable, and carList, teamList and Car.videos have no defaults, so callers must supply
 * them.
 */
package com.qc31.gd_gps.entity.choose

data class TeamsCarsEntity(
    val rspCode: String = "",
    val carList: List<Car>,
    val teamList: List<Team>
) {

    data class Car(
        val stateCn: String = "",
        val icon: String = "",
        val carId: String = "",
        val iconLink: String = "",
        val state: String = "",
        val carName: String = "",
        val teamId: String = "",
        val acc: String = "",
        val videos: String?,
        val carPlate: String = ""
    )

    data class Team(
        val teamName: String = "",
        val carNum: String = "",
        val pid: String = "",
        val teamId: String = ""
    )
}

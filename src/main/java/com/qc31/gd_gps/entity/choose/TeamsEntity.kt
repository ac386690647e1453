/*
 * Response code plus a list of teams, each with name, car count and ids.
 */
package com.qc31.gd_gps.entity.choose

data class TeamsEntity(
    val rspCode: String = "",
    val list: List<TeamInfo>
) {
    data class TeamInfo(
        val teamName: String = "",
        val carNum: Int = 0,
        val pid: String = "",
        val teamId: String = ""
    )
}

package com.qc31.gd_gps.entity

/*车队信息*/
data class TeamInfo(
    val teamName: String = "",
    val carNum: Int = 0,
    val pid: String = "",
    val teamId: String = ""
) {
    /** Ticked in the team search list. */
    var isChecked: Boolean = false
}

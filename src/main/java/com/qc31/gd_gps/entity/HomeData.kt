/*
 * Holds a team's summary counts and its alarm, mileage and safety lists; mileCount is an Int,
 * while the other counts are strings.
 */
package com.qc31.gd_gps.entity

data class HomeData(
    val alarmCount: String,
    val alarmList: List<Alarm>,
    val arrearsNums: String,
    val carNums: String,
    val mileCount: Int,
    val mileList: List<Mile>,
    val offlineNums: String,
    val onlineNums: String,
    val safetyList: List<Safety>,
    val teamId: String,
    val teamName: String
)

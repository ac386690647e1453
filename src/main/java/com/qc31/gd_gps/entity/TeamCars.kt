package com.qc31.gd_gps.entity

/** 车队与车辆集合 */
data class TeamCars(
    val teamList: List<TeamDetail>, //车队集合
    val carList: List<CarDetail>, //车辆集合
)

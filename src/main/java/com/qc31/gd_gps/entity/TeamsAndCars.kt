package com.qc31.gd_gps.entity

/*车队或车辆列表项*/
data class TeamsAndCars(
    val carId: String?=null,
    val plate: String?=null,
    val carName: String?=null,
    val videos: String?=null,
    val iconLink: String?=null,
    val acc: String?=null,
    val teamId: String?=null,
    val teamName: String?=null,
    val carNum: Int=0,
    val videoNum: Int=0,
    val noAuth: Boolean=false,
    val isTeam:Boolean=false,
    var isChoose:Boolean=false,
    val offCount: Int? = null,
    val onCount: Int? = null
)

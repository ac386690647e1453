package com.qc31.gd_gps.entity.choose

/**
 * 车辆列表
 */
data class ChooseTeamCarEntity(
    val pid: String = "",//业务组id
    val carId: String = "",//车，终端
    val carNum: String = "",//内部编号
    val teamId: String = "",//业务组id
    val carName: String = "",//业务名称
    val carPlate: String = "",//车牌
    val teamName: String = "",//业务组名称
    val iconLink: String = "",//车图标地址
    val accState: String = "",//0->  感应0 ,ACC-开 ,GPS-开 <=20状态5
    val state: String = "",//状态 0未定位 1在线 5ACC关 11超速
    val videos: String? = "", //有多少个视频
    val isVideo: Boolean = false,//是否为主动安全设备车辆 true->是
)

package com.qc31.gd_gps.entity

/**
 * 区域状态信息 区域内车辆信息
 * @param regionShape String 形状
 * @param carList MutableList<String> 车辆列表
 * @param regionId String 区域编号
 * @param regionName String 区域名称
 */
data class RegionStats(
    val regionName: String = "",
    val carList: MutableList<String>,
    val regionShape: String = "",
    val regionId: String = ""
)

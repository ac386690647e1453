package com.qc31.gd_gps.entity.monitor

/**
 * Holds total and online car counts, both kept as strings.
 */
data class CarStatesEntity(
    val allCarsSize:String = "",//所有车辆数量
    val onlineSize:String = ""//在线车辆数量
)

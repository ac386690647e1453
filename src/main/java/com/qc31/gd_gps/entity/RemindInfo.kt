package com.qc31.gd_gps.entity

/**
 * 自定义提醒
 * @param carId String 车辆编号
 * @param now String 当前
 * @param set String 内容
 * @param name String 名称
 * @param next String 进度
 * @param plate String 车牌
 * @param type String 类型
 */
data class RemindInfo(
    val carId: String = "",
    val now: String = "",
    val set: String = "",
    val name: String = "",
    val next: String = "",
    val plate: String = "",
    val type: String = ""
)

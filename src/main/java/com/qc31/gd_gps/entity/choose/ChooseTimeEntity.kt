package com.qc31.gd_gps.entity.choose

/**
 * 选择时间实体类
 */
data class ChooseTimeEntity(
    val timeNameId: Int, //一分钟,二分钟....
    val timeType: Int = 4, //分(1)，时(2),天(3)，自定义(4)
    val timeNum: Int, // 时间值
)

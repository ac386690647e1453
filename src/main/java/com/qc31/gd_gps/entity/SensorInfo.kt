/*
 * Holds one sensor reading; only realValue has no default and may be null.
 */
package com.qc31.gd_gps.entity

data class SensorInfo(
    val unit: String = "",           // 数据单位
    val time: String = "",           // 数据时间
    val moniValue: String = "",      // 模拟量值
    val realValue: String?          // 实际数据值
)

package com.qc31.gd_gps.entity

/**
 * Every field defaults to an empty string, so AlarmInfo() builds a blank item.
 */
data class AlarmInfo(
    val id: String = "",//id
    val iconLink:String ="",//显示图标资源
    val name: String = "",//名称
    val value: String = "",//值
)

package com.qc31.gd_gps.entity

/**
 * 信息系统开关
 */
data class InfoSwitch(
     val arrears:Boolean = true,
     val alarms: Boolean = false,
     val alarmFilter:Boolean = false,
     val mapRefreshTime: String = "5",
     val fixCenter:Boolean = false,
     val onlineNotice: Boolean? =false,
     val isTreeOpen: Boolean? =false
)

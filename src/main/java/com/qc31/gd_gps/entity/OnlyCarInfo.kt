package com.qc31.gd_gps.entity

/**
 * 描述：唯一的车子信息
 */
data class OnlyCarInfo(val index: Int, val type: String, var value: String = "")

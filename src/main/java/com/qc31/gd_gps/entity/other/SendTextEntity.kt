package com.qc31.gd_gps.entity.other

/**
 * Only textType has a default; signBit and textMsg must always be supplied.
 */
data class SendTextEntity(
    val signBit: String, //标志位
    val textMsg: String, //内容
    val textType: String = "1" //类型
)

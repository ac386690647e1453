package com.qc31.gd_gps.entity

/**
 *可变数据
 */
data class FunInfo(
    val key:String,
    var isChoose:Boolean,
    var isCheckable:Boolean = true
)

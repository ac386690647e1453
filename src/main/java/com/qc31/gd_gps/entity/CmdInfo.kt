package com.qc31.gd_gps.entity

/**
 * 后台返回的指令信息
 */
data class CmdInfo(
    val id:String="",
    val name:String="",
    val cmd:String?)

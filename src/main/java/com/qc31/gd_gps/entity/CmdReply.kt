package com.qc31.gd_gps.entity

/**
 * 后台返回的通用响应信息
 */
open class CmdReply(
        var rspCode:String="",
        var rspDesc:String?="失败原因未返回")

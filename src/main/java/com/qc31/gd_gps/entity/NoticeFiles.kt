package com.qc31.gd_gps.entity

/**
 * 上传文件附件 信息
 */
data class NoticeFiles (
    val id: String = "", //图片id
    val name: String = "", //图片名字
    val suffix: String = "" // 文件后缀
)

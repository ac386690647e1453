package com.qc31.gd_gps.entity

import android.net.Uri

/**
 * 添加上传照片 bean
 */
data class NewPhoto (
    var path: String = "",
    var uri: Uri? = null
)

package com.qc31.gd_gps.entity

import android.net.Uri

/**
 * 修改上传照片 bean
 *
 */
data class ModifyPhoto (
    var key: String = "",
    var path: String = "",
    var uri: Uri? = null
)

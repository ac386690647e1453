/*
 * Data record whose fields all have defaults, so it can be created without arguments.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

data class PostPhotoEntity(
    val id: String = "",
    val datas: String = "",
    val arriveTime: String = "",
    val success: Boolean = false
) : BaseEntity()

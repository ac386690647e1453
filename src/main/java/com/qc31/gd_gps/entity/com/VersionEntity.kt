/*
 * Holds a version record as a BaseEntity subclass whose fields are all Strings defaulting to
 * empty, so it can be built with no arguments.
 */
package com.qc31.gd_gps.entity.com

import com.qc31.baselibrary.base.BaseEntity

data class VersionEntity(
    val id: String = "",
    val desc: String = "",
    val url2: String = "",
    val prjName: String = "",
    val name: String = "",
    val seq: String = "",
    val date: String = "",
    val type: String = "",
    val url: String = "",
    val version: String = "",
    val qr: String = "",
) : BaseEntity()

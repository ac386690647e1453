/*
 * Immutable value record where name and typeId may be null.
 */
package com.qc31.gd_gps.entity

data class OilCfg(

    val name: String?,
    val unit: String,
    val precision: Int,
    val typeId: String?
)

/*
 * Immutable record of eight required text values, compared and hashed by value.
 */
package com.qc31.gd_gps.entity

data class OilCard(
    val atime: String,
    val auser: String,
    val cmpId: String,
    val oilCardNo: String,
    val oilType: String,
    val price: String,
    val remark: String,
    val teamCode: String
)

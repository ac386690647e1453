/*
 * Immutable statistic descriptor whose info list defaults to a fresh, mutable empty list for each
 * instance.
 */
package com.qc31.gd_gps.entity

data class StatsType(
    val id: String,
    val name:String,
    val unit: String,
    val precision: Int,
    val info: ArrayList<OilDay> = arrayListOf(),
)

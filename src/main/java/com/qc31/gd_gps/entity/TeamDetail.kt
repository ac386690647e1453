/*
 * Immutable team record with counts and identifiers; offCount and onCount default to null when
 * omitted.
 */
package com.qc31.gd_gps.entity

data class TeamDetail(
    val banNum: Int,
    val carNum: Int,
    val cmpId: String,
    val delNum: Int,
    val id: String,
    val name: String,
    val acc: String,
    val pid: String,
    val noAuth: Boolean,
    val videoNum: Int,
    val offCount: Int? = null,
    val onCount: Int? = null
)

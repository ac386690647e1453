/*
 * Holds a group's name, its count as text and nullable car ids.
 */
package com.qc31.gd_gps.entity

data class GroupInfo(
    val name: String,
    val count: String,
    val carIds: ArrayList<String>?
)

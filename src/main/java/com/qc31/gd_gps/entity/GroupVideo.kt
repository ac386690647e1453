/*
 * Same fields as GroupInfo: name, count text and nullable car id list.
 */
package com.qc31.gd_gps.entity

data class GroupVideo(
    val name: String,
    val count: String,
    val carIds: ArrayList<String>?
)

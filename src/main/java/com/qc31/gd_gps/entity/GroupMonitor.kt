/*
 * Holds a group name, total, online and offline counts as strings, and nullable car ids.
 */
package com.qc31.gd_gps.entity

data class GroupMonitor(
    val groupName: String,
    val total: String,
    val online: String,
    val offline: String,
    val carIds: ArrayList<String>?
)

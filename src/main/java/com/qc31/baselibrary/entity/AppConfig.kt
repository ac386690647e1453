/*
 * Holds application settings as a data class, so equals, hashCode, copy and toString derive from
 * its constructor properties.
 */
package com.qc31.baselibrary.entity

/**
 * Only appGpsColumn can be reassigned, and only isTreeOpen has a default (false), so it may be
 * omitted.
 */
data class AppConfig(
    val alarmFilter: Boolean,
    val mode: String?,
    val alarms: Boolean,
    var appGpsColumn: List<AppGpsColumn>,
    val arrears: Boolean,
    val firstPage: String,
    val homeSet: String,
    val arrearsAuth: Boolean?,
    val mapMarker: MapMarker,
    val mapRefreshTime: String?,
    val quickSet: List<String>,
    val fixCenter: Boolean?,
    val onlineNotice: Boolean?,
    val isTreeOpen: Boolean? = false
)

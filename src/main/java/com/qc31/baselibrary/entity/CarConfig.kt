/*
 * Holds car settings; every property except onlineNotice can be reassigned, and none has a default
 * value.
 */
package com.qc31.baselibrary.entity

data class CarConfig (
    var alarms: Boolean,
    var arrears: Boolean,
    var arrearsAuth: Boolean?,
    var mapMarker: MapMarker?,
    var mapRefreshTime: String?,
    var fixCenter: Boolean?,
    val onlineNotice: Boolean?
)

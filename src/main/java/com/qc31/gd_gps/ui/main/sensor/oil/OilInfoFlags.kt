package com.qc31.gd_gps.ui.main.sensor.oil

/**
 * Which rows the oil report result shows (the switches of OilInfoActivity's drawer). Kept for the
 * app's lifetime, so the choice carries over to the next report.
 */
object OilInfoFlags {
    var showDay = true
    var showTeam = true
    var showUp = true
    var showLeak = true
    var showDown = true
    var showRunTotal = true
    var showIdling = true
    var showMile = true
    var showRunBy100km = true
    var showTotalBy100km = true
}

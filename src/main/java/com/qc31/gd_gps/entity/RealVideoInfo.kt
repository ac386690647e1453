package com.qc31.gd_gps.entity

/**
 * One live-video channel of a car: its channel number (videoPass), label, stream ("0" main, "1"
 * sub), the uuid of its last play request and whether it is chosen for playback.
 */
data class RealVideoInfo(
    var videoPass: String = "",
    var videoName: String = "",
    var videoStream: String = "0",
    var uuid: String = "",
    var isChecked: Boolean = true
)

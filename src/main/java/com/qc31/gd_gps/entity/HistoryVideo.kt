/*
 * Models a state string together with a list of recorded video file entries.
 */
package com.qc31.gd_gps.entity

import java.io.Serializable

data class HistoryVideo(
    val state: String,
    val result: List<Result>
) {
    /**
     * Serializable; only channelName and duration can change after construction, and text fields
     * default to empty and duration to 0.
     */
    data class Result(
        val storeType: Int,
        val avType: Int,
        val streamType: Int,
        val fileSize: Long,
        val channel: Int,
        var channelName: String?,
        val startTime: String = "",
        val endTime: String   = "",
        val alarmFlag: String= "",
        val fileName: String = "",
        val fileId: String = "",
        var duration:Long = 0,
    ):Serializable
}

/*
 * Holds a list of recorded video file entries, each with type codes, size, channel, time and file
 * strings; each entry is Java-serializable and its duration defaults to 0 but stays writable.
 */
package com.qc31.gd_gps.entity.main

import java.io.Serializable

data class HistoryVideoEntity(
    val result: List<Result>
){
    data class Result(
        val storeType: Int,
        val avType: Int,
        val streamType: Int,
        val fileSize: Long,
        val channel: Int,
        val startTime: String = "",
        val endTime: String = "",
        val alarmFlag: String = "",
        val fileName: String = "",
        val fileId: String = "",
        var duration: Long = 0
    ) : Serializable
}

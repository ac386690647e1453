/*
 * Pairs a time-span description with its length in minutes; both fields are mutable.
 */
package com.qc31.gd_gps.entity

data class ShareTime(
    var desc: String,    // 时间段描述
    var minute: Int      // 分钟值
)

/*
 * Groups start time, car id, alarm type id and a nullable src, with no defaults, so every field
 * must be passed.
 */
package com.qc31.gd_gps.entity

data class AlarmHandle(
        val startTime: String,//开始时间
        val carId: String,//车辆id
        val typeId: String,//报警id
        val src: String?,
)

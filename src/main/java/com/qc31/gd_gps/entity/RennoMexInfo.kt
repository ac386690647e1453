/*
 * Plain class, not data, so equality is by reference; duration and addresses may be null.
 */
package com.qc31.gd_gps.entity

class RennoMexInfo(
    val stime:String,
    val etime:String,
    val state:String,
    val duration:Int?,
    val saddr:String?,
    val eaddr:String?
)

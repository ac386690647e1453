/*
 * Holds position points keyed by hour labels, and orders them by the hour's number rather than by
 * text.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

data class HourPointEntity(val data: List<InfoEntity>) : BaseEntity() {

    data class InfoEntity(var time:String="",val data: Detail) : Comparable<InfoEntity>{
        override fun compareTo(other: InfoEntity): Int {
            // Strips every "h" and compares the numbers. For example, "9h" against "13h" gives 9 -
            // 13 = -4, so 9 sorts first, though as text "13h" would come first. An empty time (the
            // default) or any other non-digit text throws NumberFormatException.
            return this.time.replace("h", "").toInt()- other.time.replace("h", "").toInt()
        }

        data class Detail(
            val alarmStts: String = "",
            val carId: String = "",
            val carStts: String = "",
            val drct: Int,
            val exts: String = "",
            val gpsType: String = "",
            val height: Int,
            val ioStts: String = "",
            val lat: Double,
            val lng: Double,
            val mile: Int,
            val moni1: String = "",
            val moni2: String = "",
            val satl: Int,
            val sgn: Int,
            val sgnStts: String = "",
            val speed: Int,
            val state: Int,
            var time: String = "",
            val tmnMile: Int
        )
    }


}

/*
 * Pairs an hour label with a position record and orders such pairs by the label's numeric hour.
 */
package com.qc31.gd_gps.entity

data class HourPoint(
    var time: String = "",
    val detail: PointInfo
) : Comparable<HourPoint> {
    /**
     * Removes each "h" and parses the rest, so "9h" sorts before "10h"; a remainder that is not an
     * integer throws NumberFormatException.
     */
    override fun compareTo(other: HourPoint)=
        time.replace("h","").toInt() - other.time.replace("h","").toInt()

    data class PointInfo(
        val carId: String = "",
        val drct: Int,
        val exts: String = "",
        val lat: Double,
        val lng: Double,
        val mile: Int,
        val satl: Int,
        val sgn: Int,
        val sgnStts: String = "",
        val speed: Int,
        val state: Int,
        var time: String = "",
        val tmnMile: Int
    )
}

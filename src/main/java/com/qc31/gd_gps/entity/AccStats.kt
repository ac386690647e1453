/*
 * Parcelable ACC statistics for one carId, with optional per-interval details, so the whole result
 * can be put into an Intent or Bundle.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccStats(
    val offtime: Int,
    val time: String = "",
    val carId: String = "",
    val ontime: Int,
    val details: List<AccInfo>?,
    val onratio: String = ""
) : Parcelable {
    @Parcelize
    data class AccInfo(
        val saddr: String? = "",
        val duration: Int,
        val time: String = "",
        val carId: String = "",
        val ison: Boolean,
        val eaddr: String? = "",
        val stime: String = "",
        val etime: String = ""
    ) : Parcelable
}

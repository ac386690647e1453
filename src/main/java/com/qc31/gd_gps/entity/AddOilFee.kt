/*
 * Parcelable wrapper whose entityList holds InfoEntity rows, each extending BaseFee with four
 * string fields.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 加油明细
 */
@Parcelize
data class AddOilFee constructor(val entityList: List<InfoEntity>) : Parcelable {

    /**
     * All four fields default to empty strings.
     */
    @Parcelize
    data class InfoEntity constructor(
            val capacity: String ="",
            val mile: String ="",
            val oilType: String ="",
            val unitPrice: String ="") : BaseFee()
}

/*
 * Holds a car report payload that can be passed as a Parcelable: one ResultEntity with duration,
 * mile and repair totals plus a list of Detail rows.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

import kotlinx.parcelize.Parcelize

@Parcelize
data class CarSignEntity(val data: ResultEntity) : BaseEntity(), Parcelable {

    /**
     * Only duration and details lack defaults, so callers must supply them.
     */
    @Parcelize
    data class ResultEntity(
            val duration: Int,
            val carId: String = "",
            val details: List<Detail>,
            val mile: Int = 0,
            val repair: Boolean = false
    ) : Parcelable {
        /**
         * offTime and offAddr are the only nullable fields; mile has no default.
         */
        @Parcelize
        data class Detail(
                val onTime: String = "",
                val idNo: String = "",
                val duration: Int = 0,
                val carId: String = "",

                val offTime: String?,
                val name: String = "",

                val mile: Int,
                val offAddr: String?,

                val repair: Boolean = false,
                val onAddr: String = ""
        ) : Parcelable
    }
}

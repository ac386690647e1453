/*
 * Holds one report record keyed by a single carId: summary totals plus three nested lists, where
 * the add and delete lists share one record type and resultList uses another.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

/**
 * The three list fields have no default, so every construction must pass them; avgOilMil is the
 * only nullable summary field, and the counts are strings while totalMile is a Float.
 */
data class OilDetailEntity(
    val carId: String = "",
    val time: String = "",
    val avgOilMil: String? = "",
    val addOilList: List<AddDelInfoEntity>,
    val delOilCount: String = "",
    val totalMile: Float = 0.toFloat(),
    val addOilCount: String = "",
    val resultList: ArrayList<InfoEntity>,
    val delOilList: List<AddDelInfoEntity>
)  : BaseEntity() {
    /**
     * mileCount has no default and changeMileCount is nullable without a default, so both must be
     * supplied; speed may be null.
     */
    data class InfoEntity(
        val anaShowValue: String = "",
        val carId: String = "",
        val fanaShowValue: String = "",
        val fmoniStts: String = "",
        val lat: String = "",
        val lng: String = "",
        val locDesc: String = "",
        val mileCount: Float,
        val moniStts: String = "",
        val offsetlat: String = "",
        val offsetlng: String = "",
        val reportTime: String = "",
        val speed: String? = "",
        val subReportTime: String = "",
        val changeMileCount: String?
    )

    /**
     * Used by both addOilList and delOilList; every field, including startOil, endOil and oil, is
     * a String defaulting to empty.
     */
    data class AddDelInfoEntity(
        val starthndex: String = "",
        val endIndex: String = "",
        val startTime: String = "",
        val endTime: String = "",
        val startLocDesc: String = "",
        val endLocDesc: String = "",
        val startOil: String = "",
        val endOil: String = "",
        val oil: String = ""
    )
}

/*
 * Holds a parcelable list of vehicle fee entries, each giving bridge, road, parking, washing and
 * other fees as strings.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 车辆费用类
 */
@Parcelize
data class TrafficFee(val entityList: List<InfoEntity>) : Parcelable {
    /**
     * Each fee defaults to an empty string, so an entry built without arguments has all five fees
     * empty.
     */
    @Parcelize
    data class InfoEntity(
        /** 过桥费 */
        val bridgeFee: String = "",
        /** 过路费 */
        val highRoadFee: String = "",
        /** 其它费用 */
        val otherFee: String = "",
        /** 停车费用 */
        val stopCarFee: String = "",
        /** 洗车费用 */
        val washCarFee: String = ""
    ) : BaseFee()
}

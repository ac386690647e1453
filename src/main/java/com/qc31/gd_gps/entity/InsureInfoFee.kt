package com.qc31.gd_gps.entity

/**
 * 保险明细里面的数据，车ID，
 */
data class InsureInfoFee(
    val carId: String = "",
    val feeDate: String = "",
    val remark: String = "",
    val totalFee: String = "",
    val endDate: String = "",
    val insureCode: String = "",
    val insuurCmp: String = "",
    val jqxFee: String = "",
    val startDate: String = "",
    val syxFee: String = ""
)

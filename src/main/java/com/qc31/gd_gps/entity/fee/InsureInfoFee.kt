/*
 * Plain record of a car's insurance fee: fee date, remark and total, plus policy dates, code,
 * company and two fee amounts.
 */
package com.qc31.gd_gps.entity.fee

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

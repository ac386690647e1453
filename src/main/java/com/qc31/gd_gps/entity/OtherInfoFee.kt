/*
 * Holds one fee record for a car as strings, each defaulting to empty.
 */
package com.qc31.gd_gps.entity

data class OtherInfoFee(
        val carId: String = "",
        val feeDate: String = "",
        val remark: String = "",
        val totalFee: String = ""
)

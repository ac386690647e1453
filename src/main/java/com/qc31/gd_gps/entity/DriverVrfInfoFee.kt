/*
 * Driver verification and fee details kept as strings; every field defaults to an empty string
 * when omitted.
 */
package com.qc31.gd_gps.entity

data class DriverVrfInfoFee(
    val driverName: String = "",
    val driverType: String = "",
    val driverLicense: String = "",
    val idCard: String = "",
    val auditUnit : String = "",
    val feeDate: String = "",
    val licenseDate: String = "",
    val totalFee: String = "",
    val remark: String = ""
)

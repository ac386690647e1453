/*
 * Holds carId, feeDate, remark and totalFee as strings, each defaulting to empty.
 */
package com.qc31.gd_gps.entity

data class YearVrfInfoFee( val carId:String = "",val feeDate:String = "",val remark:String = "",val totalFee:String = "")

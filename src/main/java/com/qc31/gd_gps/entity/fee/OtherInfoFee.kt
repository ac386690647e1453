/*
 * Plain record of a car's fee date, remark and total fee, all as strings.
 */
package com.qc31.gd_gps.entity.fee

data class OtherInfoFee(
		val carId: String = "",
		val feeDate: String = "",
		val remark: String = "",
		val totalFee: String = ""
)

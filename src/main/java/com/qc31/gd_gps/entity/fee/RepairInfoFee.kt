/*
 * Holds one repair cost record for a car: the date, remark, total and five fee parts, all strings
 * that default to empty.
 */
package com.qc31.gd_gps.entity.fee

data class RepairInfoFee(val carId:String="",
                         val feeDate:String="",
                         val remark:String="",
                         val totalFee:String="",
                         val manHourFee:String="",
                         val  manageFee:String="",
                         val  othreFee:String="",
                         val partsFee:String="",
                         val procFee:String="")

/*
 * Holds one repair-fee record as a plain data class whose every field is a String defaulting to
 * empty, so an instance can be built with no arguments or with any subset of named fields.
 */
package com.qc31.gd_gps.entity

/**
 * Amounts in the fields ending in Fee are stored as text, so callers must parse them. Nothing here
 * checks that totalFee matches the sum of the other fees.
 */
data class RepairInfoFee( val carId: String = "",
                          val feeDate: String = "",
                          val remark: String = "",
                          val totalFee: String = "",
                          val manHourFee: String = "",

                          val manageFee: String = "",
                          val othreFee: String = "",
                          val partsFee: String = "",
                          val procFee: String = "",
                          val img1: String = "",
                          val img2: String = "",
                          val img3: String = "",
                          val person: String = "",
                          val driverName: String = "",
                          /** The repair item and the repair shop of a repair fee. */
                          val remark4: String = "",
                          val attachment: String = ""
                        )

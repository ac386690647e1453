package com.qc31.gd_gps.entity

/**
 * 添加加油费用信息
 */
data class AddOilInfoFee constructor(val carId: String = "",
                                     val feeDate: String = "",
                                     val remark: String = "", val totalFee: String = "", val capacity: String = "",
                                     val mile: String = "",
                                     val oilType: String = "",
                                     val unitPrice: String = "",
                                     val oilCardNo: String = "",
                                     val exts: String? = "")

package com.qc31.gd_gps.entity.fee

/*
* 年检费账户
* @carId 非空     费用统计车辆id
* @feeDate 非空    费用统计开始时间-结束时间
* @remark 非空    备注
* @totalFee 非空    总费用
* */
data class YearVrfInfoFee(
    val carId: String = "",
    val feeDate: String = "",
    val remark: String = "",
    val totalFee: String = ""
)

package com.qc31.gd_gps.entity.fee

/*
* 交通费账户
* @carId 非空     费用统计车辆id
* @feeDate 非空    费用统计开始时间-结束时间
* @remark 非空    备注
* @totalFee 非空    总费用
* @bridgeFee 非空     过桥费
* @highRoadFee 非空     高速费
* @otherFee 非空     其他费用
* @stopCarFee 非空     停车费
* @washCarFee 非空    洗车费
* */
data class TrafficInfoFee(
    val carId: String = "",
    val feeDate: String = "",
    val remark: String = "",
    val totalFee: String = "",
    val bridgeFee: String = "",
    val highRoadFee: String = "",
    val otherFee: String = "",
    val stopCarFee: String = "",
    val washCarFee: String = ""
)

package com.qc31.gd_gps.entity

/**
 * 行车费用类
 *
 * @param carId 车辆ID
 */
data class TrafficInfoFee(
    /** 车辆ID */
    val carId: String = "",
    /** 日期 */
    val feeDate: String = "",
    /** 费用备注 */
    val remark: String = "",
    /** 费用总和 */
    val totalFee: String = "",
    /** 过桥费  */
    val bridgeFee: String = "",
    /** 过路费  */
    val highRoadFee: String = "",
    /** 其它费用  */
    val otherFee: String = "",
    /** 停车费用  */
    val stopCarFee: String = "",
    /** 洗车费用  */
    val washCarFee: String = ""
)

/*
 * Describes one service charge record for a vehicle: period, amount, payment mode and service
 * details, with every field defaulting to an empty string.
 */
package com.qc31.gd_gps.entity

data class Charge(
    val atime:String? = "",//平台时间
    val auser:String? = "",//操作人
    val carId:String = "",//车辆ID
    val sdate:String = "",//开始时间
    val edate:String = "",//结束时间
    val money:String? = "",//消费金额
    val mode:String = "",//支付方式
    val phone:String? = "",//手机号码
    val day:String? = "",//服务天数
    val intvl:String? = "",//服务间隔
    val des:String = ""//服务信息
) {
    /**
     * money, phone, day and intvl print unquoted, while the other fields appear inside single
     * quotes.
     */
    override fun toString(): String {
        return "Charge(atime='$atime', auser='$auser', carId='$carId', sdate='$sdate', edate='$edate', money=$money, mode='$mode', phone=$phone, day=$day, intvl=$intvl, des='$des')"
    }
}

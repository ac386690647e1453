package com.qc31.gd_gps.entity.fee

/**
 * 司机证件信息表
 */
data class DriverVrfInfoFee(
                            val driverName:String="",//司机姓名
                            val driverType:String="",//证件类型
                            val driverLicense:String="",//证件号码
                            val idCard:String="",//身份证号
                            val auditUnit:String="",//年检单位
                            val feeDate:String="",//年检日期
                            val licenseDate:String="",//发证日期
                            val totalFee:String="",//总金额
                            val remark:String="")//备注信息

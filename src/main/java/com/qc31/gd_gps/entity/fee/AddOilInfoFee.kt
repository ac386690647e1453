package com.qc31.gd_gps.entity.fee

//加油量信息表
data class AddOilInfoFee(val carId: String="",//车辆号码
                         val feeDate: String="",//加油日期
                         val remark: String="",//备注信息
                         val totalFee: String="",//总计费用
                         val capacity: String="",//加油量
                         val mile: String="",//油耗
                         val oilType: String="",//油品名称
                         val unitPrice: String="")//单价

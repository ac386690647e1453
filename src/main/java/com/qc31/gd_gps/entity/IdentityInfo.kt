package com.qc31.gd_gps.entity

/**
 * carId: 车辆识别码
 * driverId: 身份证号
 * driverName: 司机姓名
 * exts: 扩展字段
 * format: 照片格式
 * gpsTime: gps时间 (YYYYMMddHHmmss)
 * mat: 对应字段补充
 * result: 身份证核验结果
 * type: 状态
 * vlv: 核验结果
 */
data class IdentityInfo(
    val carId:String,
     val driverId:String,
     val driverName:String,
     val exts:String,
     val format:String,
     val gpsTime:String,
     val mat:String,
     val result:String,
     val type:String,
     val vlv:String
)

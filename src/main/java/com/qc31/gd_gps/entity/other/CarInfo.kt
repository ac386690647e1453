package com.qc31.gd_gps.entity.other

/**车辆信息*/
data class CarInfo(
    val plate: String,                      //车牌号
    val carName: String,                     //设备名
    val color: String,                       //设备名颜色
    val teamName: String,                    //车队名
    val videoPass: String                  //视频通道
)

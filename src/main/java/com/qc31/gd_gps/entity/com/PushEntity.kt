/*
 * Pairs a type string with alarm details: vehicle name, alarm name, address and plate.
 */
package com.qc31.gd_gps.entity.com

/**
 * 推送消息实体类
 */
data class PushEntity(
        val type: String,
        val content: InfoEntity
) {

    data class InfoEntity(
            val carName: String = "",
            val alarmName: String = "",
            val addr: String = "",
            val carPlate: String = ""
    )
}

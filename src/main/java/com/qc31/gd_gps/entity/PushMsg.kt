/*
 * Message pairing a type string with a MsgInfo payload.
 */
package com.qc31.gd_gps.entity

data class PushMsg(
    val type: String,
    val content: MsgInfo
) {
    /**
     * Every field defaults to an empty string; only teamName and online accept null.
     */
    data class MsgInfo(
        val carName: String = "",
        val alarmName: String = "",
        val addr: String = "",
        var teamName: String? = "",
        val carPlate: String = "",
        val online: String? = ""
    )
}

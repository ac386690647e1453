/*
 * Immutable record of one command log entry. Every field is a nullable String, so callers must
 * handle any field being absent.
 */
package com.qc31.gd_gps.entity

data class CmdLog (
        val content: String?,
        val oper: String?,
        val time: String?,
        val typeId: String?,
        val carId:String?,
        val cmd: String?,
        val cmdId: String?,
        val data: String?,
        val ip: String?,
        val seqId: String?,
        val times: String?,
        val tmnKey: String?,
        val userId: String?,
        val utime: String?
)

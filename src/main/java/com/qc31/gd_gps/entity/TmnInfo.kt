/*
 * Holds a tmn's fields; only teamId and teamName can be reassigned.
 */
package com.qc31.gd_gps.entity

data class TmnInfo(
    var teamId: String,
    var teamName: String,
    val keyType: String,
    val simCard: String,
    val tmnKey: String,
    val tmnNo: String,
    val tmnSign: String
)

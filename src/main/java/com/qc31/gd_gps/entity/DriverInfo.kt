/*
 * Holds one driver record with every field as a String that defaults to empty, unlike Driver,
 * whose two fields are nullable.
 */
package com.qc31.gd_gps.entity

data class DriverInfo(
    val atime: String = "",
    val auser: String = "",
    val cmpId: String = "",
    val icCard: String = "",
    val id: String = "",
    val license: String = "",
    val name: String = "",
    val phone: String = "",
    val sex: String = "",
    val teamId: String = "",
    val exts: String = "",
    val picProtocol:String = "",
    val picSrc:String = ""
)

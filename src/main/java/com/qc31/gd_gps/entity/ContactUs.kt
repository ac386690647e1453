/*
 * Holds contact details as one immutable record; every field defaults to an empty string, so any
 * argument may be left out.
 */
package com.qc31.gd_gps.entity

data class ContactUs(
    val addr: String = "",
    val name: String = "",
    val phone: String = "",
    val pic: String = "",
    val picUrl: String = "",
    val type: String = "",
    val qq: String = "",
    val wechat: String = ""
)

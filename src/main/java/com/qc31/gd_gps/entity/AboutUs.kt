/*
 * Immutable about-us details; list and date have no defaults and must be passed, and date may be
 * null.
 */
package com.qc31.gd_gps.entity

data class AboutUs(
    val platformUrl: String = "",
    val cmpUrl: String = "",
    val phone: String = "",
    val email: String = "",
    val cnName: String = "",
    val list: List<AboutInfo>,
    val addr: String = "",
    val linkman: String = "",
    val date: String?,
    val version: String = ""
) {
    /**
     * One element of list; every field defaults to an empty string.
     */
    data class AboutInfo(
        val id: String = "",
        val name: String = "",
        val seq: String = "",
        val qr: String = "",
        val version: String = ""
    )
}

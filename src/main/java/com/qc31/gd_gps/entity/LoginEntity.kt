/*
 * Holds what a login returns: session, company and car identifiers, a car count, video hosts, ad
 * links, menu and action id lists, and extra menu entries. Most fields default to empty values,
 * but videos and dueDate have no default, so every constructor call must pass them, even as null.
 */
package com.qc31.gd_gps.entity

/**
 * The three Boolean? flags default to true, false and false but may still be null, so callers must
 * handle null apart from false.
 */
data class LoginEntity(
    val menuIds: List<String> = ArrayList(),
    val videoHost: String = "",
    val videoHosts: String? = "",
    val appAdLink1: String = "",
    val appAdLink3: String = "",
    val appAdLink2: String = "",
    val sessionId: String = "",
    val logUrl: String = "",
    val carNum: Int = 0,
    val carId: String = "",
    val videos: String?,
    val dueDate: String?,
    val cmpId: String = "",
    val version: String? = "",
    val uptPwd: Boolean? = true, //true/false
    val pwdConvert: Boolean? = false, //true/false
    val vdoListen: Boolean? = false, //true/false
    val appActionIds: List<String>? = ArrayList(),
    val extmenus: List<Extmenu> = emptyList(),
) {
    /**
     * One entry of extmenus; every field has a default, so an entry can be built from any subset
     * of values.
     */
    data class Extmenu(
        val bicon: String = "",
        val des: String = "",
        val id: String = "",
        val link: String = "",
        val name: String = "",
        val pid: String = "",
        val seq: Int = 0,
        val sicon: String = ""
    )
}

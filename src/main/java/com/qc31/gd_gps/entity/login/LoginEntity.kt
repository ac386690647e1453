/*
 * Describes a login result as a data class extending BaseEntity, with nested types for an optional
 * app configuration and extra menu entries. Most fields default to empty or zero values.
 */
package com.qc31.gd_gps.entity.login

import com.qc31.baselibrary.base.BaseEntity

/**
 * Only videos has no default, so every constructor call must pass it, even if it is null.
 */
data class LoginEntity(
    val menuIds: List<String> = arrayListOf(),
    val videoHost: String = "",
    val appAdLink1: String = "",
    val platformType: String = "",
    val appAdLink3: String = "",
    val appAdLink2: String = "",
    val sessionId: String = "",
    val carNum: Int = 0,
    val appCfg: AppCfg? = null,
    val carId: String = "",
    val videos: String?,
    val cmpId: String = "",
    val uptPwd: Boolean? = true,
    val pwdConvert: Boolean? = false,
    val extmenus: List<Extmenu> = emptyList()

) :BaseEntity(){
    data class AppCfg(
        val firstPage: String = ""
    )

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

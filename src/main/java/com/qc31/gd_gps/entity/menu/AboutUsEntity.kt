package com.qc31.gd_gps.entity.menu

import com.qc31.baselibrary.base.BaseEntity

/**
 * 简述：关于我们实体类
 * @property cmpUrl 公司地址
 * @property addr 地址
 * @property cnName 公司名称
 * @property phone 客服电话
 */
data class AboutUsEntity(
    val platformUrl: String = "",
    val cmpUrl: String = "",
    val phone: String = "",
    val email: String = "",
    val cnName: String = "",
    val list: List<InfoEntity>,
    val addr: String = "",
    val linkman: String = "",
    val date: String?,
    val version: String = ""
): BaseEntity() {
    /**
     * One entry of the outer list. Every field defaults to an empty string, so an entry can be
     * built with no arguments.
     */
    data class InfoEntity(
        val id: String = "",
        val name: String = "",
        val seq: String = "",
        val qr: String = "",
        val version: String = ""
    )
}

/*
 * Holds a list of contact entries, each defaulting every text field to an empty string.
 */
package com.qc31.gd_gps.entity.menu

import com.qc31.baselibrary.base.BaseEntity

/**
 * A missing list defaults to empty rather than null.
 */
data class CmpLinkEntity(
    val list: List<Data> = emptyList()
) : BaseEntity() {
    data class Data(
       val addr: String = "",
       val name: String = "",
       val phone: String = "",
       val pic: String = "",
       val picUrl: String = "",
       val type: String = "",
       val qq: String = "",
       val wechat: String = ""
    )
}

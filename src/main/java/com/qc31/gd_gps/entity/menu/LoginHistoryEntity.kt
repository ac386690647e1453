/*
 * Holds a list of login records, each with time, addr and ip strings that default to empty.
 */
package com.qc31.gd_gps.entity.menu

import com.qc31.baselibrary.base.BaseEntity

data class LoginHistoryEntity(
        val list: List<InfoEntity>
) : BaseEntity() {
    data class InfoEntity(
        val time: String = "",
        val addr: String = "",
        val ip: String = ""
    )
}

/*
 * Holds the executable commands, each with an id, a name and nullable command text.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

/**
 * 可执行的指令列表
 */
data class CmdsEntity(val list: List<InfoEntity>) : BaseEntity() {
    data class InfoEntity(
        val id: String = "",
        val name: String = "",
        val cmd: String?
    )
}

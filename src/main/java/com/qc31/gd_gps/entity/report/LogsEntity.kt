/*
 * Holds a list of log records, each with string action, id and res fields and an integer seq.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

/**
 * Description : 日志实体类
 */
data class LogsEntity(
    val data: List<InfoEntity>
) : BaseEntity() {
    data class InfoEntity(
        val action: String = "",
        val id: String = "",
        val res: String = "",
        val seq: Int
    )
}

/*
 * Only seq must be supplied; action, id and res default to empty strings.
 */
package com.qc31.gd_gps.entity

data class LogTypeInfo(
    val action: String = "",
    val id: String = "",
    val res: String = "",
    val seq: Int,
)

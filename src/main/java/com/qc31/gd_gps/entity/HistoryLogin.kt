/*
 * Immutable record holding time, addr and ip strings, each defaulting to empty.
 */
package com.qc31.gd_gps.entity

data class HistoryLogin(
    val time: String = "",
    val addr: String = "",
    val ip: String = ""
)

/*
 * Immutable value record where only key must be given and the rest default to zero or empty.
 */
package com.qc31.gd_gps.entity

data class MenuCfg(
    val key: String,
    val titleId: Int = 0,
    val icon: Int = 0,
    val title: String = "",
    val iconLink: String = "",
    val webUrl: String = ""
)

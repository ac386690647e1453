/*
 * Immutable record whose four String fields all have defaults, so it can be built with no
 * arguments.
 */
package com.qc31.gd_gps.entity

data class SensorCfg(
    val unit: String = "",
    val analogCode: String = "",
    val mnIndex: String = "",
    val name: String = ""
)

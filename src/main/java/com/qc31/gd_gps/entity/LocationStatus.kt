/*
 * Keeps a fixed key with a mutable switch; value and name default to empty strings.
 */
package com.qc31.gd_gps.entity

data class LocationStatus(
    val key: String,
    var switch: Int,
    var value : String = "",
    var name : String = "",
)

/*
 * Immutable key, title and value triple; data-class equality compares all three.
 */
package com.qc31.gd_gps.entity

data class StaticData(
    val key: String,
    val title:String,
    val value: String,
)

/*
 * Plain value holder with one read-only string and two mutable flags, the second defaulting to
 * true.
 */
package com.qc31.gd_gps.entity

data class Menu (
    val a: String,
    var c: Boolean,
    var d: Boolean = true
)

/*
 * Pairs a key with a number and a mutable flag that starts false.
 */
package com.qc31.gd_gps.entity

data class MenuNo(
    val key: String,
    val no: Int,
    var isChoose: Boolean = false
)

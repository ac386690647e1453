/*
 * Groups two NameValue lists, sgnStts and reminds, neither with a default.
 */
package com.qc31.gd_gps.entity

data class SgnRemind(
    val sgnStts: List<NameValue>,
    val reminds: List<NameValue>
)

/*
 * Pairs two Int values; data class equality compares both textId and phoneId.
 */
package com.qc31.gd_gps.entity

data class GuideBanner(
    val textId:Int,
    val phoneId:Int
)

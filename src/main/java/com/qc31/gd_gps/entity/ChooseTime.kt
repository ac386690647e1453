/*
 * Immutable time option holding a name id, a count, and a type that defaults to 4 when omitted.
 */
package com.qc31.gd_gps.entity

data class ChooseTime (
    val timeNameId:Int,
    val timeType:Int=4,
    val timeNum:Int)

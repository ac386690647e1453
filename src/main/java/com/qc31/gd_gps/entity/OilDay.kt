/*
 * Holds a record whose identifying fields are fixed at construction, while its counters, totals
 * and units stay mutable.
 */
package com.qc31.gd_gps.entity

/**
 * Reassigning any var field changes equals and hashCode, so change instances only while they are
 * not keys in hashed collections.
 */
data class OilDay(


    val carId: String,

    val cfg: String?,


    val day: String?,
    val list: String,

    val type: String?,
    val typeId: String?,
    var downTimes :Int,
    var downTotal :Float,
   var idlingTimes: Int,
    var idlingTotal:Float,

    var leakTimes: Int,
   var leakTotal: Float,
   var upTimes :Int,
    var mile: Float,
    var mileKm: Double,

   var oilOvg :Float,
    var upTotal: Float,

    var name :String,
    var unit: String,
    var precision: Int,
   var runTotal: Float,
   var totalBy100km :Double,
    var runBy100km: Double,

    var warkLong: Long?
)

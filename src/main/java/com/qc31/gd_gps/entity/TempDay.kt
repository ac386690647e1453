/*
 * Holds one car's values for a day; only carId is non-null.
 */
package com.qc31.gd_gps.entity

data class TempDay(val carId:String, val cfg:String?, val day:String?, val type:String?, val typeId: String?, var mile: Float?, var mileKm:Double?, var name:String?, var unit:String?, var precision:Int?)

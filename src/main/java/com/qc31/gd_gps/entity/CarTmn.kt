/*
 * Immutable vehicle entry holding its id, plate, name and selection flag.
 */
package com.qc31.gd_gps.entity

data class CarTmn(
        val carId:String,
        val carPlate:String,
        val carName:String,
        val isChoose:Boolean
)

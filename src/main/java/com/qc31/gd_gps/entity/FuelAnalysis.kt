/*
 * Holds fuel figures as strings only, and unlike the other entities it is not Parcelable.
 */
package com.qc31.gd_gps.entity

data class FuelAnalysis(
    val id: String,
    val plate: String,
    val totalOil: String,
    val totalMile: String,
    val oilPer100km: String
)

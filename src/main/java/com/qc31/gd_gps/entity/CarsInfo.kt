/*
 * Wraps a list of CarInfo entries as a single-field holder.
 */
package com.qc31.gd_gps.entity

data class CarsInfo(
        val carList:List<CarInfo>
)

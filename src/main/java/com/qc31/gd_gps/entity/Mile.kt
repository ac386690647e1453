/*
 * Immutable record of two strings and an integer, with data-class equality and copy.
 */
package com.qc31.gd_gps.entity

data class Mile(val carId: String,val mile: Int,val plate: String)

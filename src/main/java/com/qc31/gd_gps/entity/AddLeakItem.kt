/*
 * Immutable pair of strings: a cgqName and its oil value.
 */
package com.qc31.gd_gps.entity

data class AddLeakItem(
        val cgqName: String,
        val oil:String

)

/*
 * Groups addr, stime and total with a cgqList of AddLeakItem rows.
 */
package com.qc31.gd_gps.entity

data class AddLeakAnalysis(
        val addr: String,
        val stime: String, val total: String, val cgqList: List<AddLeakItem>)

package com.qc31.gd_gps.entity

/**
 * Count and totalOil are kept as strings; parse them before any arithmetic.
 */
data class AddAnalysis(
        val count: String, val id: String, val plate: String, val totalOil: String,
        /** The platform's note on the car's records, shown when its name is tapped. */
        val remark: String? = null)

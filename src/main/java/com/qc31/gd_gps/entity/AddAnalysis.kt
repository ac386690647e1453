package com.qc31.gd_gps.entity

/**
 * Count and totalOil are kept as strings; parse them before any arithmetic.
 */
data class AddAnalysis(
        val count: String, val id: String, val plate: String, val totalOil: String)

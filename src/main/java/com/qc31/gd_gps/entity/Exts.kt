/*
 * Holds a nullable operator value that defaults to an empty string.
 */
package com.qc31.gd_gps.entity

data class Exts(
    val operator: String? = ""
)

/*
 * Pairs a column key with a switch value that can be changed in place.
 */
package com.qc31.baselibrary.entity

data class AppGpsColumn(
    val key: String,
    var switch: Int
)

/*
 * Read-only nested string list alongside a mutable Int state and six mutable string fields.
 */
package com.qc31.gd_gps.entity

data class PsiRpt(
    val array: List<List<String>>,
    var state: Int,
    var point: String,
    var pressure: String,
    var temp: String,
    var elect: String,
    var plate: String,
    var time: String
)

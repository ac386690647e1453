/*
 * Coded, named entry with mutable pid and isChoose; cityChildren may be null, not only empty.
 */
package com.qc31.gd_gps.entity

data class ProvinceChildren(
    val code: String,
    val name: String,
    var pid: String,
    var isChoose: Boolean,
    val cityChildren: List<CityChildren>?
)

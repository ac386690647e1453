/*
 * City entry whose code and name are fixed, while pid and the isChoose selection flag can be
 * changed in place.
 */
package com.qc31.gd_gps.entity

data class CityChildren (
    val code:String,
    val name:String,
    var pid:String,
    var isChoose:Boolean
)

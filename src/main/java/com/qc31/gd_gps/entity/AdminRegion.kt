/*
 * Selectable entry with a code, parent id and an optional list of children.
 */
package com.qc31.gd_gps.entity

data class AdminRegion(
    val code:String,
    val name:String,
    var pid:String,
    var isChoose:Boolean,//是否选中
    val provinceChildren:List<ProvinceChildren>?
)

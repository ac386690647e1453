/*
 * Selectable tree node whose child list holds nested nodes, or is null.
 */
package com.qc31.gd_gps.entity

data class Admin(
    var isChoose:Boolean,
    var id:String,
    var pid:String,
    var name:String,
    var isProvince:Boolean,
    var child:List<Admin>?
)

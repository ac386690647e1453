/*
 * A region choice holding an id, a name and an admin flag, all required.
 */
package com.qc31.gd_gps.entity

data class ChooseRegion(
    val id:String,
    val isAdmin:Boolean,
    val name:String
)

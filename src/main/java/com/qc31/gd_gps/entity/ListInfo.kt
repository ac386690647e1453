/*
 * Groups the string t with two OilPoint values, either of which may be null.
 */
package com.qc31.gd_gps.entity

data class ListInfo(val t:String,val s: OilPoint?, val e: OilPoint?)

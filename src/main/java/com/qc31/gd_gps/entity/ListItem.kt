/*
 * Bundles a time string, float mile and speed, and KeyValue entries with reassignable values.
 */
package com.qc31.gd_gps.entity

data class ListItem(val time:String,val mile:Float,val speed:Float,val list:List<KeyValue>)

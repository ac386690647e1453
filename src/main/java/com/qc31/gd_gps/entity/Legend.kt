/*
 * Holds three strings, all defaulting to empty, so no arguments are required.
 */
package com.qc31.gd_gps.entity

data class Legend(val iconUrl:String ="",val stateIndex:String="",val name:String="")

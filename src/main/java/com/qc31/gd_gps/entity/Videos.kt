/*
 * Wraps a single vs string that defaults to empty.
 */
package com.qc31.gd_gps.entity

data class Videos(val vs:String ="")

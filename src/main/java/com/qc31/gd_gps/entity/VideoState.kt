/*
 * Holds immutable nullable state, jd, size and url values, with no defaults.
 */
package com.qc31.gd_gps.entity

data class VideoState(val state:String?,val jd:String?,val size:Long?,val url:String?)

/*
 * Holds a pass number with an optional passName and a cloud string that defaults to "0".
 */
package com.qc31.gd_gps.entity

data class VideoPass(var pass:Int,var passName:String ?= "",var cloud:String ?= "0") {
}

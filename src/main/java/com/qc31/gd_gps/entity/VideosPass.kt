/*
 * Holds nullable vs, tc and t strings, and only vs has a default.
 */
package com.qc31.gd_gps.entity

data class VideosPass(val vs:String?="",val tc:String?,val t:String?)

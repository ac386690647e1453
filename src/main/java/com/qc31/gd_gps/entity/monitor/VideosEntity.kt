/*
 * Pairs a string vs, which defaults to empty, with a required Int tc.
 */
package com.qc31.gd_gps.entity.monitor

data class VideosEntity(
    val vs: String="",
    val tc:Int
)

package com.qc31.gd_gps.entity

/**
 * isClient defaults to null rather than false, so it has three states: true, false and unset.
 */
data class VideoHost(var ip:String,var port:Int,var isClient:Boolean ?=null,var index:Int = 0) {
    /** isClient, under the name the pool and the talk helpers write it. */
    @get:JvmName("getClientOf") @set:JvmName("setClientOf")
    var client: Boolean?
        get() = isClient
        set(value) {
            isClient = value
        }
}

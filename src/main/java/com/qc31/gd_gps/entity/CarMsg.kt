/*
 * Vehicle detail record with no defaults; only videoChannel may be null.
 */
package com.qc31.gd_gps.entity

data class CarMsg(
    val plate: String,
    val carName: String,
    val colorId: String,
    val color: String,
    val teamName: String,
    val teamId: String,
    var tmnKey: String,
    val videoSize: String,
    val owner: String,
    val ownerPhone: String,
    val videoChannel: String?,
    val desc: String,
)

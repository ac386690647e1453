/*
 * Immutable record of a user's connection and login settings, with optional plate color fields.
 */
package com.qc31.gd_gps.entity

data class VerCode(
    val userId: String,
    val protocol: String,
    val ip: String,
    val port: String,
    val loginType: String,
    val plateColor: String?,
    val plateColorName: String?
)

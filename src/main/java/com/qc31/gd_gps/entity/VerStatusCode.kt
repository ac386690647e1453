/*
 * Immutable result holding a numeric status, a message text and string data.
 */
package com.qc31.gd_gps.entity

data class VerStatusCode(
    val statusCode: Int,
    val message: String,
    val data: String
)

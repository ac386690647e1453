/*
 * Immutable text record; textType defaults to "1" when omitted, but signBit and textMsg must be
 * given.
 */
package com.qc31.gd_gps.entity

data class SendText(
    val signBit: String,
    val textMsg: String,
    val textType: String = "1"
)

/*
 * Pairs a flag with an auth code; the code has a fixed default when omitted.
 */
package com.qc31.gd_gps.entity

data class ElectricDefine(val flag: String,val authCode: String = "1010101")

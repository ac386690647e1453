/*
 * Carries two required login flags, plus a mode and plate colour.
 */
package com.qc31.gd_gps.entity

/**
 * mode is text defaulting to "false", not a Boolean.
 */
data class LoginPre(
    val loginSms: Boolean,
    val plateColorVfy: Boolean,
    val mode: String = "false",
    val plateColor: String? = null
)

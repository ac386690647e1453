/*
 * Login check reply whose three fields have no defaults, so all must be given.
 */
package com.qc31.gd_gps.entity

data class CheckLogin(
    val result: String,
    val status: Int,
    val time: Long
)

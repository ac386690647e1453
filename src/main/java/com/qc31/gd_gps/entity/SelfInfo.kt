/*
 * Immutable record in which userId is the only required non-null field; every other property may
 * be null.
 */
package com.qc31.gd_gps.entity

data class SelfInfo(
    val addr: String?,
    val dueDate: String?,
    val email: String?,
    val ipLimit: String?,
    val limitType: String?,
    val name: String?,
    val phone: String?,
    val sex: String?,
    val userId: String
)

/*
 * Immutable holder of three nullable strings: iscUuid, userId and password.
 */
package com.qc31.gd_gps.entity

data class UserJson(val iscUuid: String?, val userId: String?, val password: String?)

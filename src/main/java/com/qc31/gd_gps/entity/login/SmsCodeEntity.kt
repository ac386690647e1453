/*
 * Wraps one required, non-null result string that has no default value.
 */
package com.qc31.gd_gps.entity.login

import com.qc31.baselibrary.base.BaseEntity

data class SmsCodeEntity(
    val result: String
) :BaseEntity()

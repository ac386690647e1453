/*
 * Holds a single login-mode flag, which is false when no value is given.
 */
package com.qc31.gd_gps.entity.login

import com.qc31.baselibrary.base.BaseEntity

data class LoginPreEntity(
    val loginSms: Boolean = false // false:密码登录 true:短信登录
) :BaseEntity()

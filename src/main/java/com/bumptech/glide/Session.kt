package com.bumptech.glide

import android.content.Context
import app.login.UserSession

/** Host of the server in use (c_2.a). */
val loginHost: String
    get() = c_2.a

/** The saved server list and the selected entry (c_2.i()). */
fun userSession(): UserSession = c_2.i()

fun showToast(resId: Int, context: Context) = c_2.B(resId, context)

@JvmName("showToastRes")
fun Int.showToast(context: Context) = c_2.B(this, context)

fun String.toast(context: Context) = c_2.E(this, context)

fun Context.toastRes(resId: Int) = c_2.C(this, resId)

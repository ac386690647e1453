package com.bumptech.glide

import android.content.Context
import app.login.UserSession

/** Host of the server in use (AppSession.host). */
val loginHost: String
    get() = AppSession.host

/** The saved server list and the selected entry (AppSession.userSession()). */
fun userSession(): UserSession = AppSession.userSession()

fun showToast(resId: Int, context: Context) = AppSession.showToast(resId, context)

@JvmName("showToastRes")
fun Int.showToast(context: Context) = AppSession.showToast(this, context)

fun String.toast(context: Context) = AppSession.showToast(this, context)

fun Context.toastRes(resId: Int) = AppSession.showToast(this, resId)

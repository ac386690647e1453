package com.bumptech.glide

import android.content.Context

/** The server of the login and the toast, under the names the login and share code use. */
object AppCommons {
    @JvmStatic
    val appId: String
        get() = c_2.a

    @JvmStatic
    val appSecret: String
        get() = c_2.b

    @JvmStatic
    fun showToast(resId: Int, context: Context) = c_2.B(resId, context)
}

package com.bumptech.glide

import app.util2.WeChatShareHelper

/** The share helper and the fatal-error check (see c_2). */
object SharedHelpers {
    @JvmStatic
    fun shareHelper(): WeChatShareHelper = c_2.h()

    @JvmStatic
    fun throwIfFatal(error: Throwable) = c_2.A(error)
}

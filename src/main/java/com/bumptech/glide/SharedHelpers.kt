package com.bumptech.glide

import app.util2.WeChatShareHelper

/** The share helper and the fatal-error check (see AppSession). */
object SharedHelpers {
    @JvmStatic
    fun shareHelper(): WeChatShareHelper = AppSession.shareHelper()

    @JvmStatic
    fun throwIfFatal(error: Throwable) = AppSession.throwIfFatal(error)
}

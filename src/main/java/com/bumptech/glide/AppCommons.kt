package com.bumptech.glide

import android.content.Context

/** The toast, under the name the share code uses. */
object AppCommons {
    @JvmStatic
    fun showToast(resId: Int, context: Context) = AppSession.showToast(resId, context)
}

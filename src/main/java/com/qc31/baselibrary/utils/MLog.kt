package com.qc31.baselibrary.utils

import android.util.Log
import app.util.ViewBindings

/** Debug log of the app, written only while logging is on (ViewBindings.loggingEnabled). */
object MLog {
    private const val TAG = "MLog"

    @JvmStatic
    fun e(message: String?) {
        if (ViewBindings.loggingEnabled) Log.e(TAG, message ?: "null")
    }
}

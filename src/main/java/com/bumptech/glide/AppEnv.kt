package com.bumptech.glide

import android.content.Context
import java.io.File

/** The application context and the download folder (see AppHelpers). */
object AppEnv {
    @JvmStatic
    fun getContext(): Context = AppHelpers.appContext()

    @JvmStatic
    fun getDownloadDir(context: Context): File = AppHelpers.downloadDir(context)
}

package com.bumptech.glide

import android.content.Context
import java.io.File

/** The application context and the download folder (see d_2). */
object AppEnv {
    @JvmStatic
    fun getContext(): Context = d_2.s()

    @JvmStatic
    fun getDownloadDir(context: Context): File = d_2.v(context)
}

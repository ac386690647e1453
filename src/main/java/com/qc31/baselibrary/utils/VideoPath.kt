package com.qc31.baselibrary.utils

import android.os.Environment
import app.listener2.AppContextHolder
import java.io.File

/** The app's folder for video and audio files (the older talk keeps its test recording there). */
val videoPath: File
    get() {
        val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.filesDir
    }

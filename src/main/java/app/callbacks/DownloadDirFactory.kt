package app.callbacks

import app.listener2.AppContextHolder
import java.io.File

/** The app's download folder (ComponentFactory kind 15), made once the app context is set. */
class DownloadDirFactory : () -> File {
    override fun invoke(): File {
        val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
        return com.bumptech.glide.AppHelpers.downloadDir(context)
    }
}

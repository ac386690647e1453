package app.util

import android.net.Uri
import app.listener2.AppContextHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Form parts of picked images for the upload requests: from a file path or from a content uri. */
object MultipartPart {

    /** The file at path as an image part named field, with the given file name. */
    @JvmStatic
    fun fromPath(field: String, name: String, path: String): MultipartBody.Part =
        MultipartBody.Part.createFormData(field, name, File(path).asRequestBody("image/*".toMediaType()))

    /** The bytes behind uri (read through the app's content resolver) as an image part. */
    @JvmStatic
    fun fromUri(field: String, name: String, uri: Uri): MultipartBody.Part {
        val bytes = AppContextHolder.appContext!!.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData(field, name, bytes.toRequestBody("image/*".toMediaType()))
    }
}

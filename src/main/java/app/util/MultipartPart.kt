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

    /** The file at path as an image part named field, with the given file name; an empty part when no file is there (a blank slot). */
    @JvmStatic
    fun fromPath(field: String, name: String, path: String): MultipartBody.Part {
        val file = File(path)
        val body = if (file.isFile) file.asRequestBody("image/*".toMediaType()) else ByteArray(0).toRequestBody("image/*".toMediaType())
        return MultipartBody.Part.createFormData(field, name, body)
    }

    /** The bytes behind uri (read through the app's content resolver) as an image part. */
    @JvmStatic
    fun fromUri(field: String, name: String, uri: Uri): MultipartBody.Part {
        val bytes = AppContextHolder.appContext!!.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        return MultipartBody.Part.createFormData(field, name, bytes.toRequestBody("image/*".toMediaType()))
    }
}

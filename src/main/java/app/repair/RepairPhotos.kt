package app.repair

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.NewPhoto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Photo helpers the repair screens share: the camera dialog and the upload parts of the filled slots. */
object RepairPhotos {

    /** A dialog whose one choice takes a photo with the camera and hands its path to callback. */
    fun cameraDialog(activity: Activity, callback: (String) -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setItems(arrayOf(activity.getString(R.string.camera))) { _, _ ->
                PictureSelector.create(activity)
                    .openCamera(SelectMimeType.ofImage())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            result?.firstOrNull()?.let { callback(it.path) }
                        }

                        override fun onCancel() {
                        }
                    })
            }
            .create()

    /** Asks for the camera permission. */
    fun cameraPermission(activity: Activity): () -> Unit = {
        ActivityCompat.requestPermissions(activity, arrayOf(android.Manifest.permission.CAMERA), 1)
    }

    /** One form part per filled slot, named file0, file1, ...; a file path or a picked content uri. */
    fun parts(context: Context, photos: List<NewPhoto>): ArrayList<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>()
        photos.filter { it.uri != null || it.path.isNotEmpty() }.forEachIndexed { index, photo ->
            val uri: Uri? = photo.uri
            val bytes = if (uri != null) {
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@forEachIndexed
            } else {
                File(photo.path).readBytes()
            }
            parts.add(MultipartBody.Part.createFormData("file$index", "file$index.jpg", bytes.toRequestBody("image/*".toMediaType())))
        }
        return parts
    }
}

package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.bumptech.glide.AppHelpers

/** Reads picked images and scales them down to the size uploads use. */
object BitmapHelper {
    /** Longest side of an uploaded image, in pixels. */
    private const val MAX_SIDE = 1280

    /** The image behind [uri], or null when it can't be read. */
    @JvmStatic
    fun decodeUri(uri: Uri?): Bitmap? {
        if (uri == null) return null
        return try {
            AppHelpers.appContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    /** [bitmap] scaled so that its longest side is at most 1280 pixels; smaller ones stay as they are. */
    @JvmStatic
    fun compressBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val longest = maxOf(bitmap.width, bitmap.height)
        if (longest <= MAX_SIDE) return bitmap
        val scale = MAX_SIDE.toFloat() / longest
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    }
}

package app.holder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.core2.TaggedHolder
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module (GlideAppModule), which also holds the running application once
 * AmapApp has started.
 */
open class AppHolder : AppGlideModule() {
    companion object {
        /** Holds the AmapApp; set in AmapApp.onCreate. */
        @JvmField
        var current: TaggedHolder? = null

        val appRef: TaggedHolder? get() = current
        val holder: TaggedHolder? get() = current
        val instance: TaggedHolder? get() = current
        val taggedHolder: TaggedHolder? get() = current
        val appReference: TaggedHolder? get() = current

        /** Input for a photo picker launcher: images only. */
        @JvmStatic
        fun pickImageRequest(): PickVisualMediaRequest =
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)

        @JvmStatic
        fun pickRequest(): PickVisualMediaRequest = pickImageRequest()

        @JvmStatic
        fun createRequest(): PickVisualMediaRequest = pickImageRequest()

        @JvmStatic
        fun getPermissionArray(): PickVisualMediaRequest = pickImageRequest()

        /** Opens a driving route to the given point in the device's map app. */
        @JvmStatic
        fun startNavigation(activity: Activity, name: String, lat: String, lng: String) {
            val uri = Uri.parse("geo:$lat,$lng?q=$lat,$lng(" + Uri.encode(name) + ")")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        }
    }
}

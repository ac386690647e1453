/*
 * Keeps ManagedVideoPlayer objects keyed by string in the shared ManagedVideoPlayer.players map,
 * creating them on demand and releasing one, all, or all but one. It also carries helpers for hex
 * and UTF-8 conversion to okio ByteString, package signature lookup, profile-install result
 * logging and bitmap creation, plus several empty overridable hooks. Every per-key operation goes
 * through getOrCreatePlayer, so releasePlayer and handleBackPressed first add a new player to the
 * map when the key is missing.
 */
package app.dalnobex

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.video.internal.encoder.EncodeException
import androidx.core.widget.NestedScrollView
import app.player.ManagedVideoPlayer
import com.bumptech.glide.manager.LifecycleListener
import com.shuyu.gsyvideoplayer.R
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import java.io.File
import java.io.InputStream
import java.io.Serializable

open class VideoPlayerManager {

    companion object {
        @JvmField
        var instance: VideoPlayerManager? = null

        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: " + hex)
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (i in 0 until size) {
                val pos = i * 2
                val high = Character.digit(hex[pos], 16) shl 4
                bytes[i] = (Character.digit(hex[pos + 1], 16) + high).toByte()
            }
            return bytes.toByteString()
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            return text.encodeUtf8()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Tells the player's current listener that playback completed, if one is set, then releases
     * the media player; all three lookups go through getOrCreatePlayer.
     */
    open fun releasePlayer(key: String) {
        if (this.getOrCreatePlayer(key).listener() != null) {
            this.getOrCreatePlayer(key).listener().onCompletion()
        }
        this.getOrCreatePlayer(key).releaseMediaPlayer()
    }

    /**
     * Maps the result code to its name, and any unlisted code such as 9 gives an empty message.
     * Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for them data must be
     * a Throwable or null; other codes log at debug level and ignore data.
     */
    open fun onResultReceived(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the failure results carry a throwable.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    open fun onError(e: Exception) {
    }

    /**
     * Bitmap.createBitmap throws for a zero or negative width or height instead of returning null.
     */
    open fun createBitmapOrNull(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    open fun release(bitmap: Bitmap) {
        bitmap.recycle()
    }

    open fun onEncodeError(e: EncodeException) {
    }

    open fun create(): Any {
        return ArrayList<Any?>()
    }

    open fun i(listener: LifecycleListener) {
        listener.onStart()
    }

    open fun clearMemory() {
    }

    open fun n(listener: LifecycleListener) {
    }

    open fun createDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    open fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    open fun q(view: NestedScrollView, i: Int) {
    }

    open fun trimMemory(level: Int) {
    }

    open fun clear() {
    }

    open fun handleBackPressed(context: Context?, key: String): Boolean {
        // Looks for the fullscreen view R.id.full_id under the activity's content root. If it is
        // found, navigation keys are hidden, the last listener is told to leave fullscreen, and
        // true marks the back press as handled; otherwise false lets normal back handling
        // continue.
        val view = CommonUtil.scanForActivity(context).findViewById<View>(android.R.id.content)
        val viewGroup = view as ViewGroup
        if (viewGroup.findViewById<View>(R.id.full_id) != null) {
            CommonUtil.hideNavKey(context)
            if (this.getOrCreatePlayer(key).lastListener() != null) {
                this.getOrCreatePlayer(key).lastListener().onBackFullscreen()
            }
            return true
        }
        return false
    }

    open fun releaseAllExcept(audioKey: String) {
        val players = ManagedVideoPlayer.players
        if (!players.isEmpty()) {
            // Keys to release are copied into a separate map first, so the loop below can remove
            // entries from players without changing the map it iterates.
            val others = LinkedHashMap<String, ManagedVideoPlayer>()
            for (entry in players.entries) {
                if (entry.key != audioKey) {
                    others.put(entry.key, entry.value)
                }
            }
            for (entry in others.entries) {
                val key = entry.key
                entry.value.releaseMediaPlayer()
                this.releasePlayer(key)
                ManagedVideoPlayer.players.remove(key)
            }
        }
    }

    open fun releaseAll() {
        val players = ManagedVideoPlayer.players
        if (!players.isEmpty()) {
            for (entry in players.entries) {
                // Each key is already present, so getOrCreatePlayer only looks it up and the map
                // is not changed during iteration; it is emptied afterwards by one clear.
                this.releasePlayer(entry.key)
            }
        }
        ManagedVideoPlayer.players.clear()
    }

    @Synchronized
    open fun getOrCreatePlayer(key: String): ManagedVideoPlayer {
        if (TextUtils.isEmpty(key)) {
            throw IllegalStateException("key not be empty")
        }
        val players = ManagedVideoPlayer.players
        var player = players.get(key)
        if (player == null) {
            player = ManagedVideoPlayer()
            players.put(key, player)
        }
        return player
    }
}

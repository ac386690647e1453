package app.locale

import android.util.Log
import android.widget.Toast
import app.listener2.AppContextHolder
import app.util.ViewBindings
import app.util3.CommonUtils
import java.security.MessageDigest
import java.util.Locale

/**
 * The app's log (written only when ViewBindings.loggingEnabled is on) and a few small helpers
 * that share this class: formats, the password digest and bounds checks.
 */
object Logger {
    private const val TAG = "gd_gps"

    @JvmStatic
    fun log(message: Any?) {
        if (ViewBindings.loggingEnabled) Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun log(tag: String, message: Any?) {
        if (ViewBindings.loggingEnabled) Log.d(tag, message.toString())
    }

    @JvmStatic
    fun d(message: Any?) = log(message)

    @JvmStatic
    fun i(message: Any?) = log(message)

    @JvmStatic
    fun info(message: Any?) = log(message)

    @JvmStatic
    fun print(message: Any?) = log(message)

    @JvmStatic
    fun logInfo(message: Any?) = log(message)

    @JvmStatic
    fun record(message: Any?) = log(message)

    @JvmStatic
    fun debug(message: Any?) = log(message)

    @JvmStatic
    fun debug(tag: String, message: Any?) {
        if (ViewBindings.loggingEnabled) Log.d(tag, message.toString())
    }

    @JvmStatic
    fun warn(tag: String, message: Any?) {
        if (ViewBindings.loggingEnabled) Log.w(tag, message.toString())
    }

    @JvmStatic
    fun logPlayingState(playing: Boolean) = log("playing: $playing")

    /** Shows a short toast on the application context and logs the text. */
    @JvmStatic
    fun show(message: String) {
        log(message)
        val context = AppContextHolder.appContext ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(message: String) = show(message)

    /** The locale used for date formats. */
    @JvmStatic
    fun r(): Locale = Locale.getDefault()

    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    /**
     * "yyyy-MM-dd HH:mm" with the time, "yyyy-MM-dd" without: the forms of the time rows and
     * presets that the pickers' callers fill and their queries read.
     */
    @JvmStatic
    fun formatTime(millis: Long, withTime: Boolean): String = CommonUtils.formatTime(millis, withTime)

    /** A scanned terminal number: letters and digits only. */
    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it.isLetterOrDigit() }

    /** The MD5 digest of the password as 32 lowercase hex digits, the form the server checks. */
    @JvmStatic
    fun encrypt(password: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(password.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}

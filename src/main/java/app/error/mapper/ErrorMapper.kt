/*
 * Turns a Throwable from a network call into an ErrorResult holding a ResponseThrowable, whose
 * message is loaded from string resources and chosen by HTTP status code or exception type. The
 * constructor's type value picks a branch in the camera-profile, hasher and toString methods. A
 * companion object adds a microsecond clock reading and a helper that deletes text around a
 * collapsed cursor. That helper widens the deleted range so every EmojiSpan it touches is removed
 * whole, never cut in half.
 */
package app.error.mapper

import android.media.CamcorderProfile
import android.net.ParseException
import android.text.Editable
import android.text.Selection
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.customview.widget.d_2
import androidx.emoji2.text.EmojiSpan
import app.cache.EntryCache
import app.callback.CallbackHandler
import app.config.AppSettings
import app.digest.DigestUpdater
import app.event.EventCallback
import app.gradient.CacheEntry
import app.hash.DigestWrapper
import app.input.InputConnectionCompat
import app.listener2.AppContextHolder
import app.pool.ObjectFactory
import app.dalnobex.ErrorResult
import app.rx.Function2
import app.callbacks3.TaskResultCallback
import app.util3.ByteHasher
import app.work.Callback2
import app.work.CallbackEvent
import app.wrapper.ErrorWrapper
import com.bumptech.glide.manager.l_2
import com.google.gson.JsonParseException
import com.qc31.gd_gps.R
import com.qc31.netlibrary.errorhandler.ExceptionHandle.ResponseThrowable
import com.qc31.netlibrary.errorhandler.ExceptionHandle.ServerException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlin.math.max
import kotlin.math.min
import org.json.JSONException
import retrofit2.HttpException

/**
 * The type value is fixed at construction and is only read by the when expressions below, so one
 * instance always takes the same branch.
 */
class ErrorMapper(val type: Int) : CallbackHandler, ObjectFactory, TaskResultCallback, MenuPresenter.Callback, d_2, Function2, l_2, EntryCache, DigestUpdater, EventCallback {
    /**
     * Hands both arguments unchanged to CamcorderProfile.hasProfile in the order received, so the
     * result does not depend on type.
     */
    fun hasProfile(quality: Int, id: Int): Boolean {
        return when (type) {
            27 -> { CamcorderProfile.hasProfile(quality, id) }
            else -> { CamcorderProfile.hasProfile(quality, id) }
        }
    }

    fun matches(x: CharSequence?): Boolean {
        return false
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        return false
    }

    override fun put(key: String, entry: CacheEntry?) {
    }

    override fun get(key: String): CacheEntry? {
        return null
    }

    override fun onEvent(sender: Int, event: Serializable?) {
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
    }

    override fun updateDigest(bs: ByteArray, configuration: Any?, messageDigest: MessageDigest) {
    }

    override fun release() {
    }

    private fun consume(ctx: Any?) {
    }

    /**
     * The event argument is ignored; completion is signalled only by calling proceed on the task.
     */
    override fun onTaskCompleted(context: CallbackEvent?, task: Callback2) {
        task.proceed()
    }

    /**
     * Passes cameraId and quality straight to CamcorderProfile.get, which throws for an
     * unsupported pair rather than returning null.
     */
    fun getProfile(cameraId: Int, quality: Int): CamcorderProfile {
        return when (type) {
            27 -> { CamcorderProfile.get(cameraId, quality) }
            else -> { CamcorderProfile.get(cameraId, quality) }
        }
    }

    override fun onToggled(on: Boolean) {
        // A fresh MapInfoToggleListener is built on every call, so nothing carries over between
        // toggles.
        MapInfoToggleListener().onToggled(on)
    }

    override fun apply(o: Any?): Any? {
        // The input must be a Throwable; anything else fails this cast with a ClassCastException
        // before any mapping happens.
        val error = o as Throwable
        val responseThrowable: ResponseThrowable
        // Only this branch reads a status code. The ResponseThrowable starts with an empty
        // message, and the when below fills errorMsg with one string per listed code. For example,
        // 404 loads R.string.error_unknown, while an unlisted code such as 418 falls to the else
        // branch and loads R.string.error_503.
        if (error is HttpException) {     //HTTP错误
            responseThrowable = ResponseThrowable("", error)
            when (error.code()) {
                // Each code line throws a plain Exception when AppContextHolder.appContext is
                // null, so mapping an HTTP error needs the application context set first.
                401 -> AppContextHolder.appContext?.getString(R.string.error_timeout)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                403 -> AppContextHolder.appContext?.getString(R.string.error_401)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                404 -> AppContextHolder.appContext?.getString(R.string.error_unknown)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                407 -> AppContextHolder.appContext?.getString(R.string.error_403)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                408 -> AppContextHolder.appContext?.getString(R.string.error_404)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                500 -> AppContextHolder.appContext?.getString(R.string.error_407)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                502 -> AppContextHolder.appContext?.getString(R.string.error_408)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                503 -> AppContextHolder.appContext?.getString(R.string.error_500)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                504 -> AppContextHolder.appContext?.getString(R.string.error_502)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
                else -> AppContextHolder.appContext?.getString(R.string.error_503)?.let { responseThrowable.errorMsg = it } ?: throw Exception("appContext  not initialized")
            }
        } else if (error is ServerException) {
            // A ServerException keeps its own errorMsg, so this is the one branch that never
            // touches AppContextHolder.
            responseThrowable = ResponseThrowable(error.errorMsg, error)
        } else if (error is JsonParseException
            || error is JSONException
            || error is ParseException) {
            // All three parse failures share one message; the ParseException checked here is the
            // android.net one imported above.
            responseThrowable = ResponseThrowable(AppContextHolder.appContext?.getString(R.string.error_parse) ?: throw Exception("appContext  not initialized"), error)
        } else if (error is ConnectException) {
            // The checks run top to bottom and the first match wins, so a type must be placed
            // before any of its supertypes to get its own message.
            responseThrowable = ResponseThrowable(AppContextHolder.appContext?.getString(R.string.error_parse_2) ?: throw Exception("appContext  not initialized"), error)
        } else if (error is SSLHandshakeException) {
            responseThrowable = ResponseThrowable(AppContextHolder.appContext?.getString(R.string.error_connect) ?: throw Exception("appContext  not initialized"), error)
        } else if (error is SocketTimeoutException) {
            responseThrowable = ResponseThrowable(AppContextHolder.appContext?.getString(R.string.error_ssl) ?: throw Exception("appContext  not initialized"), error)
        } else {
            // Any Throwable not matched above, including plain IOExceptions, gets
            // R.string.error_503, the same string unlisted HTTP codes use.
            responseThrowable = ResponseThrowable(AppContextHolder.appContext?.getString(R.string.error_503) ?: throw Exception("appContext  not initialized"), error)
        }
        // Every path that does not throw ends here, so callers always get an ErrorResult wrapping
        // the mapped ResponseThrowable.
        return ErrorResult(ErrorWrapper(responseThrowable), 1)
    }

    /**
     * Type 23 yields a ByteHasher; every other type gets a SHA-256 MessageDigest wrapped in
     * DigestWrapper.
     */
    override fun createHasher(): Any? {
        return when (type) {
            23 -> { ByteHasher() }
            else -> {
                try {
                    DigestWrapper(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    // Java platforms are required to provide SHA-256, so this rethrow as an
                    // unchecked exception only fires on a broken runtime.
                    throw RuntimeException(e)
                }
            }
        }
    }

    override fun toString(): String {
        // Only type 24 replaces the default Object string with the fixed text "Failed".
        return when (type) {
            24 -> { "Failed" }
            else -> { super.toString() }
        }
    }

    companion object {
        // Monotonic clock reading in microseconds
        @JvmStatic
        fun nowMicros(): Long {
            // System.nanoTime has an arbitrary origin, so results are only useful as differences;
            // the conversion truncates, so 1,500,999 ns becomes 1500 µs.
            return TimeUnit.NANOSECONDS.toMicros(System.nanoTime())
        }

        @JvmStatic
        fun deleteEmojiSpan(ic: InputConnectionCompat, editable: Editable?, beforeLength: Int, afterLength: Int, isFilterOnly: Boolean): Boolean {
            // Returns false for a null editable or either length negative, leaving the text
            // untouched.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)

            // Works only with a caret: a missing selection (-1) or a non-empty range returns
            // false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            val deleteStart: Int
            val deleteEnd: Int
            // In filter mode, beforeLength and afterLength count code points, so a surrogate pair
            // counts as one.
            if (isFilterOnly) {
                // Lengths are counted in code points; a broken surrogate pair yields -1
                val textLength = editable.length

                var backward = selectionStart
                var remainingBefore = max(beforeLength, 0)
                var pendingLow = false
                // Defends against a caret outside the text; -1 marks the range invalid.
                if (backward < 0 || textLength < backward || remainingBefore < 0) {
                    backward = -1
                } else {
                    // Walks left one char at a time. A low surrogate only sets pendingLow, and the
                    // matching high surrogate then uses up one count. For example, in "a😀" with
                    // the caret at 3 and beforeLength 1, index 2 sets pendingLow, index 1
                    // completes the pair, and backward ends at 1.
                    while (remainingBefore != 0) {
                        backward--
                        if (backward < 0) {
                            // Running off the start just clamps to 0 when fewer code points exist
                            // than asked, but a dangling low surrogate at index 0 gives -1.
                            backward = if (pendingLow) -1 else 0
                            break
                        }
                        val c = editable[backward]
                        if (pendingLow) {
                            if (!Character.isHighSurrogate(c)) {
                                backward = -1
                                break
                            }
                            remainingBefore--
                            pendingLow = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met without a pending low one is a broken pair, so
                            // the whole range is rejected.
                            backward = -1
                            break
                        } else {
                            pendingLow = true
                        }
                    }
                }

                var forward = selectionEnd
                var remainingAfter = max(afterLength, 0)
                var pendingHigh = false
                if (forward < 0 || textLength < forward || remainingAfter < 0) {
                    forward = -1
                } else {
                    // Mirrors the backward walk. A high surrogate advances one char and waits for
                    // its low partner, which uses up the count: for "😀b" with the caret at 0 and
                    // afterLength 1, forward ends at 2.
                    while (remainingAfter != 0) {
                        if (forward >= textLength) {
                            // Reaching the end clamps to textLength unless a high surrogate is
                            // still waiting, which makes the range invalid.
                            forward = if (pendingHigh) -1 else textLength
                            break
                        }
                        val c = editable[forward]
                        if (pendingHigh) {
                            if (!Character.isLowSurrogate(c)) {
                                forward = -1
                                break
                            }
                            remainingAfter--
                            forward++
                            pendingHigh = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            forward++
                        } else if (Character.isLowSurrogate(c)) {
                            forward = -1
                            break
                        } else {
                            forward++
                            pendingHigh = true
                        }
                    }
                }

                deleteStart = backward
                deleteEnd = forward
                // Either walk failing means the text has a malformed surrogate pair near the
                // caret, so nothing is deleted.
                if (deleteStart == -1 || deleteEnd == -1) {
                    return false
                }
            } else {
                // Without filtering, the lengths are plain char counts clamped to the text, so a
                // caret at 5 with beforeLength 10 starts at 0.
                deleteStart = max(selectionStart - beforeLength, 0)
                deleteEnd = min(selectionEnd + afterLength, editable.length)
            }
            val spans = editable.getSpans(deleteStart, deleteEnd, EmojiSpan::class.java)
            // With no EmojiSpan in range this returns false and leaves the text unchanged.
            if (spans == null || spans.size <= 0) {
                return false
            }
            var start = deleteStart
            var end = deleteEnd
            // Grows the range to cover each span fully. For example, range 4..6 with a span at
            // 2..5 becomes 2..6, so no emoji is left partly deleted.
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                start = min(spanStart, start)
                end = max(spanEnd, end)
            }
            // Keeps the widened bounds inside the editable before deleting.
            start = max(start, 0)
            end = min(end, editable.length)
            // The delete sits between ic's batch begin and end calls, so it happens as one step
            // between them.
            ic.beginBatchEdit()
            editable.delete(start, end)
            ic.endBatchEdit()
            return true
        }
    }
}

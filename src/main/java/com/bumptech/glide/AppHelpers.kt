package com.bumptech.glide

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.inputmethod.InputMethodManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.coroutine.context.EmptyContext
import app.core.BaseApplication
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * The app's own small helpers (text, clipboard, keyboard, install, result launchers); it lives in
 * Glide's package only because the build moved it there.
 */
object AppHelpers {
    /** The screen BaseActivity.startActivityEx opens: the home screen of the login. */
    @JvmField
    var homeActivity: Class<out Activity>? = null

    /** At most max characters of text, the cut marked with "...". */
    @JvmStatic
    fun ellipsize(max: Int, text: String?): String {
        val value = text ?: ""
        return if (value.length > max) value.substring(0, max) + "..." else value
    }

    /** A plate for display and extras; null becomes "". */
    @JvmStatic
    fun plateOrEmpty(plate: String?): String = plate ?: ""

    /** Android 13 and later ask for the notification permission. */
    @JvmStatic
    fun needsNotificationPermission(): Boolean = Build.VERSION.SDK_INT >= 33

    /** The application context. */
    @JvmStatic
    fun appContext(): Context = BaseApplication.instance ?: throw IllegalStateException("application not created")

    @JvmStatic
    fun applicationContextOf(context: Context): Context = context.applicationContext

    /** The folder for downloads (apk, pictures) of the app. */
    @JvmStatic
    fun downloadDir(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir

    /** Copies text to the clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    /** Decodes a code in the image, or null when none is found. */
    @JvmStatic
    fun decode(reader: MultiFormatReader, source: LuminanceSource): Result? {
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            try {
                reader.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(source)))
            } catch (e2: ReaderException) {
                null
            }
        } finally {
            reader.reset()
        }
    }

    /** Hides the soft keyboard of the activity. */
    @JvmStatic
    fun hideSoftInput(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the system installer for the downloaded apk. */
    @JvmStatic
    fun installApk(activity: Activity, apkPath: String) {
        val file = File(apkPath)
        if (!file.exists()) return
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileProvider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    /** A launcher that starts an intent and hands the result to callback. */
    @JvmStatic
    fun registerResultLauncher(
        activity: ComponentActivity,
        callback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)

    /** A single context element less the given key. */
    @JvmStatic
    fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyContext else element
}

package com.qc31.gd_gps.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.text.InputFilter
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.util2.AppUtils
import app.util2.TextInputFilter
import java.util.Locale
import okhttp3.MultipartBody

/**
 * View and format helpers of the older screens.
 */
object ToolsUtil {

    /** Shows the view when [isVisible], else removes it from the layout. */
    @JvmStatic
    fun isVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** True when called again within 500 ms of the last accepted click. */
    @JvmStatic
    fun isFastClick(): Boolean = AppUtils.isFastClick()

    /** Two decimals, e.g. 12.5 -> "12.50". */
    @JvmStatic
    fun formatTo2F(value: Double): String = String.format(Locale.ENGLISH, "%.2f", value)

    /** State "0" is a car that has no position yet. */
    @JvmStatic
    fun isNoLocation(state: String?): Boolean = state == "0"

    /** The image at [path] as the form part [name] of an upload. */
    @JvmStatic
    fun getPartByPath(name: String, path: String): MultipartBody.Part? = AppUtils.buildFilePart(name, name, path)

    /** True when one of this app's processes is in the foreground. */
    @JvmStatic
    fun isAppOnForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    /** Lets a multi-line field scroll its own text inside a scrolling page. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun editTextNested(editText: EditText) {
        editText.setOnTouchListener { v, event ->
            if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
                v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            }
            false
        }
    }

    /** No spaces, no emoji, at most [maxLength] characters. */
    @JvmStatic
    fun setInhibitInputSpaChat(editText: EditText, maxLength: Int) {
        editText.filters = arrayOf<InputFilter>(TextInputFilter(3), TextInputFilter(2), InputFilter.LengthFilter(maxLength))
    }

    /** Remarks: no emoji, at most 100 characters. */
    @JvmStatic
    fun setInhibitInputSpaChatRemark(editText: EditText) {
        editText.filters = arrayOf<InputFilter>(TextInputFilter(4), InputFilter.LengthFilter(100))
    }
}

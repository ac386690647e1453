/*
 * Converts dp to pixels using the context's display density, and reads the full physical screen
 * height of an activity's display.
 */
package com.qc31.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

object ScreenUtil {
    fun dp2px(context: Context, dp: Int): Int {
        // applyDimension multiplies by density and toInt truncates: 10 dp at density 2.75 gives
        // 27.5, returned as 27.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    fun getScreenHeight(activity: Activity): Int {
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return if (wm != null) {
            val displayMetrics = DisplayMetrics()
            // getRealMetrics covers the whole display, including areas such as the status and
            // navigation bars.
            wm.defaultDisplay.getRealMetrics(displayMetrics)
            displayMetrics.heightPixels
        } else {
            // Returned only when the window service is not a WindowManager.
            1920
        }

    }
}

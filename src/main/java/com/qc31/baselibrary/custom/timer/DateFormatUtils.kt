package com.qc31.baselibrary.custom.timer

import java.text.SimpleDateFormat
import java.util.Locale

/** Formats the pickers' epoch milliseconds as "yyyy-MM-dd HH:mm", or "yyyy-MM-dd" without time. */
object DateFormatUtils {
    @JvmStatic
    fun long2Str(timestamp: Long, isPreciseTime: Boolean): String =
        SimpleDateFormat(if (isPreciseTime) "yyyy-MM-dd HH:mm" else "yyyy-MM-dd", Locale.getDefault()).format(timestamp)
}

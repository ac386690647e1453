package app.locale

import java.text.SimpleDateFormat
import java.util.Locale

/** Reads a date-time text in the given pattern as epoch milliseconds. */
object TimeParser {
    @JvmStatic
    fun toMillis(text: String, pattern: String): Long =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!!.time
}

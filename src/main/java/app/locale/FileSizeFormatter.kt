package app.locale

import java.util.Locale

/** Formats a byte count for display: "512 B", "1.50 KB", "2.25 MB", "1.02 GB". */
object FileSizeFormatter {
    @JvmStatic
    fun format(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.ENGLISH, "%.2f %s", value, units[unit])
    }
}

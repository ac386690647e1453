package app.historyline

import android.content.Context
import com.qc31.gd_gps.R

/**
 * Lazy texts of the calendar popup's title: kind 0 the year word, 1 the month word, anything else
 * the day word (shown after the month's mileage).
 */
class AlarmQueryActivity(val context: Context, val kind: Int) : () -> Any {
    override fun invoke(): Any = context.getString(
        when (kind) {
            0 -> R.string.year
            1 -> R.string.month
            else -> R.string.day
        }
    )
}

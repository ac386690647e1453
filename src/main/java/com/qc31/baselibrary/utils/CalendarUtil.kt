package com.qc31.baselibrary.utils

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Calendar helpers of the operation report: the last day of this week, of this month and of next
 * month, and the whole days between two dates.
 */
object CalendarUtil {

    /** Sunday of the current week (weeks start on Monday). */
    fun getEndDayOfWeek(): Date {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        return calendar.time
    }

    /** The last day of the current month. */
    fun getEndDayOfMonth(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar.time
    }

    /** The last day of next month. */
    fun getNextEndDayOfMonth(): Date {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return calendar.time
    }

    /** Whole calendar days from start to end (0 on the same day). */
    fun getDiffDays(start: Date, end: Date): Int {
        return Math.round((dayStart(end) - dayStart(start)) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
    }

    private fun dayStart(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}

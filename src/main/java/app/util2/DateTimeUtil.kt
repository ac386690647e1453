/*
 * Formats and parses the date and time strings the app passes around: clock-style durations,
 * durations with day, hour, minute and second units, digit-only compact timestamps and
 * dash-separated dates. Helpers that need no formatters live in the companion. The parsing and
 * formatting that need SimpleDateFormat objects and unit texts live on a shared instance reached
 * through instance. The formatters and unit texts are built once, when that instance is first
 * created. The instance also holds the quick time-range lists and forwards some companion helpers,
 * so callers can use a single object.
 */
package app.util2

import app.listener2.AppContextHolder
import app.locale.LanguageManager
import app.locale.Logger
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ChooseTime
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeUtil {
    companion object {
        /**
         * Synchronized lazy: the first thread to read instance builds the object while the others
         * wait, and then all of them share it. Building it reads the unit texts and creates every
         * formatter below.
         */
        @JvmField val lock = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DateTimeUtil() }

        /** The shared instance that lock builds. */
        val instance: DateTimeUtil get() = lock.value

        // Arabic locale would render Arabic-Indic digits, so English digits are forced there
        fun formatMillisHms(totalMilliseconds: Long): String {
            // Integer division drops the sub-second part. So 3723500 ms gives 3723 s, which is 1
            // h, 2 min and 3 s, written 01:02:03. Hours do not wrap at 24, so 90000 s gives
            // 25:00:00.
            val totalSeconds = totalMilliseconds / 1000
            val hours = totalSeconds / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            return String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        }

        /**
         * Same split as formatMillisHms, but the input is already in seconds. It has no instance
         * forwarder, so callers reach it through the companion.
         */
        fun formatSecondsHms(seconds: Long): String {
            val hours = seconds / 3600
            val minutes = seconds % 3600 / 60
            val remainingSeconds = seconds % 60
            return String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d:%02d:%02d",
                hours,
                minutes,
                remainingSeconds
            )
        }

        /**
         * Int counterpart of formatSecondsHms; the instance forwards to it through
         * formatIntSecondsHms.
         */
        fun formatIntSecondsHms(totalSeconds: Int): String {
            val hours = totalSeconds / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            return String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        }

        /**
         * Removes dashes, spaces and colons, so a yyyy-MM-dd HH:mm:ss string becomes the 14-digit
         * yyyyMMddHHmmss form that compactFormat parses. isFutureTime relies on this.
         */
        fun toCompactTime(time: String): String {
            return time.replace("-", "").replace(" ", "").replace(":", "")
        }

        /**
         * Minute-precision input (yyyy-MM-dd HH:mm) strips to 12 digits, and the appended 00 makes
         * the 14-digit compact form for the first second of that minute.
         */
        fun toCompactStartTime(time: String): String {
            return time.replace("-", "").replace(" ", "").replace(":", "") + "00"
        }

        /**
         * Like toCompactStartTime but appends 59, so a range built from both ends covers the whole
         * end minute.
         */
        fun toCompactEndTime(time: String): String {
            return time.replace("-", "").replace(" ", "").replace(":", "") + "59"
        }
    }

    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Logger.r())
    val minuteFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Logger.r())
    val compactFormat: SimpleDateFormat =
        SimpleDateFormat("yyyyMMddHHmmss", Logger.r())
    /**
     * Two-digit-year form, used by durationMillis and addMillisToShortTime. formatShortYearTime
     * instead widens such strings with a 20 prefix and parses them with compactFormat.
     */
    private val shortCompactFormat: SimpleDateFormat =
        SimpleDateFormat("yyMMddHHmmss", Logger.r())
    private val dateTimeFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Logger.r())

    /**
     * The unit texts are fixed when the instance is built and are spliced straight into the format
     * patterns of formatLongDuration and formatDuration.
     */
    private val dayUnit = AppContextHolder.i(R.string.duration_day_unit)
    private val hourUnit = AppContextHolder.i(R.string.hour_unit)
    private val minuteUnit = AppContextHolder.i(R.string.minute_chinese)
    private val secondUnit = AppContextHolder.i(R.string.second_chinese)
    /** The quick time ranges of the report screens, built once by TimeRangeState: by day, and by hour. */
    val hourList = ArrayList<ChooseTime>()
    val minuteList = ArrayList<ChooseTime>()
    @get:JvmName("chooseTimesLazy")
    private val chooseTimes by lazy { mutableListOf<ChooseTime>() }
    fun formatDate(date: Date): String = dateFormat.format(date)!!
    fun formatLongDuration(totalSeconds: Long): String {
        // Zero gets a bare 0 before the unit, while every other value is zero-padded, so 5 gives
        // 05 followed by the unit.
        if (totalSeconds == 0L) return "0${secondUnit}"
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        val days = hours / 24
        val hoursPart = hours % 24
        // Only the largest nonzero unit and the units below it are shown. 90061 s gives days 1,
        // hoursPart 1, minutes 1 and seconds 1, so four padded parts. 3661 s has no days and shows
        // 01, 01, 01 with the hour, minute and second units.
        return when {
            days != 0L -> String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH
                else Locale.getDefault(),
                "%02d$dayUnit%02d$hourUnit%02d$minuteUnit%02d$secondUnit",
                days,
                hoursPart,
                minutes,
                seconds
            )

            // Reached only when days is 0, so hours is already below 24 here.
            hours != 0L -> String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d$hourUnit%02d$minuteUnit%02d$secondUnit",
                hours,
                minutes,
                seconds
            )

            minutes != 0L -> String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d$minuteUnit%02d$secondUnit",
                minutes,
                seconds
            )

            else -> String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d$secondUnit",
                seconds
            )

        }
    }

    /**
     * Int version of formatLongDuration, with the same zero case and the same choice of the
     * largest unit.
     */
    fun formatDuration(totalSeconds: Int): String {
        if (totalSeconds == 0) return "0$secondUnit"
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        val days = hours / 24
        val hoursPart = hours % 24
        return when {
            days != 0 -> String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d$dayUnit%02d$hourUnit%02d$minuteUnit%02d$secondUnit",
                days,
                hoursPart,
                minutes,
                seconds
            )

            hours != 0 -> String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d$hourUnit%02d$minuteUnit%02d$secondUnit",
                hours,
                minutes,
                seconds
            )

            minutes != 0 -> String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d$minuteUnit%02d$secondUnit",
                minutes,
                seconds
            )

            else -> String.format(
                if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%02d$secondUnit",
                seconds
            )
        }
    }

    /**
     * Input is a 12-digit yyMMddHHmmss string; the 20 prefix turns it into a compactFormat string,
     * and the output is yyyy-MM-dd HH:mm:ss. Text that cannot be parsed throws ParseException.
     */
    @Throws(ParseException::class)
    fun formatShortYearTime(yyTime: String): String {
        val millis = compactFormat.parse("20$yyTime")?.time ?: 0L
        return dateTimeFormat.format(millis)
    }

    /**
     * Parses yyMMddHHmmss, shifts it by delta milliseconds (a negative delta moves back) and
     * formats it in the same form. A delta of 60000 adds one minute.
     */
    fun addMillisToShortTime(endTime: String, delta: Long): String {
        val baseMillis = shortCompactFormat.parse(endTime)?.time ?: 0L
        return shortCompactFormat.format(baseMillis + delta)
    }

    fun addDaysToDate(days: Int, time: String): String {
        val baseMillis = dateFormat.parse(time)?.time ?: 0L
        // Zero or negative days leave the date unchanged. For 2 days the offset is 3600000 × 48 =
        // 172800000 ms, and the result is formatted again as yyyy-MM-dd.
        val deltaMillis = if (days > 0) 3600000L * (days * 24) else 0L
        return dateFormat.format(baseMillis + deltaMillis)
    }

    fun formatCompactTime(millis: Long): String {
        // Zero stands for the current time, so now is formatted rather than the epoch.
        if(millis == 0L) return compactFormat.format(Date())
        return compactFormat.format(millis)
    }

    /**
     * Both sides are yyMMddHHmmss. The result is end minus start in milliseconds, and it is
     * negative when end is earlier.
     */
    fun durationMillis(startTime: String, endTime: String): Long {
        val endMillis = shortCompactFormat.parse(endTime)?.time ?: 0L
        return endMillis - (shortCompactFormat.parse(startTime)?.time ?: 0L)
    }

    /**
     * dateOnly selects the yyyy-MM-dd parser, otherwise yyyy-MM-dd HH:mm is used, so both strings
     * must be in the chosen form. Two dates one day apart give 86400000.
     */
    fun durationBetween(startTime: String, endTime: String, dateOnly: Boolean): Long {
        val endMillis = if (dateOnly) {
            parseToMillis(endTime, true)
        } else {
            parseToMillis(endTime, false)
        }
        val startMillis = if (dateOnly) {
            parseToMillis(startTime, true)
        } else {
            parseToMillis(startTime, false)
        }
        return endMillis - startMillis
    }

    fun currentDate(): String = dateFormat.format(Date())!!
    /**
     * There is no fallback here: text the chosen format cannot parse makes parse throw
     * ParseException, which reaches the caller of durationBetween.
     */
    private fun parseToMillis(dateStr: String, dateOnly: Boolean): Long {
        return if (dateOnly) {
            dateFormat.parse(dateStr).time
        } else {
            minuteFormat.parse(dateStr).time
        }
    }

    /**
     * The first call fills the lazily created list with four entries, and later calls return that
     * same list without adding again. getChooseTimes hands out the same mutable list, so this
     * returns whatever changes were made through it, and refills the four entries only if the list
     * was emptied.
     */
    fun defaultChooseTimes(): List<ChooseTime> {
        return if (chooseTimes.isNotEmpty()) {
            chooseTimes
        } else {
            chooseTimes.add(ChooseTime(R.string.today, 1, 0))
            chooseTimes.add(ChooseTime(R.string._1days, 2, 1))
            chooseTimes.add(ChooseTime(R.string.last_14_days, timeNum = 2))
            chooseTimes.add(ChooseTime(R.string.last_one_month, timeNum = 3))
            chooseTimes
        }
    }

    fun formatDateMillis(time: Long): String {
        return dateFormat.format(time)
    }



    fun getChooseTimes(): MutableList<ChooseTime> {
        return chooseTimes
    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss, which toCompactTime turns into yyyyMMddHHmmss. A time equal to
     * now counts as future.
     */
    fun isFutureTime(time: String): Boolean {
        val dateTime = compactFormat.parse(toCompactTime(time))?.time ?: 0L
        return dateTime - System.currentTimeMillis() >= 0
    }

    fun isDateNotBeforeToday(time: String): Boolean {
        // Formatting now as yyyy-MM-dd and parsing it back gives the start of today. So only the
        // date part is compared, and today itself returns true.
        val today = dateFormat.format(System.currentTimeMillis())
        val inputDate = dateFormat.parse(time)?.time ?: 0L
        return inputDate - (dateFormat.parse(today)?.time ?: 0L) >= 0L
    }

    /**
     * Reads a 14-digit yyyyMMddHHmmss string and keeps only its yyyy-MM-dd date.
     */
    fun compactToDate(time: String): String {
        return dateFormat.format(
            compactFormat.parse(time)?.time ?: 0L
        )
    }

    /** The companion's helpers, as the screens call them on the instance. */
    fun formatMillisHms(totalMilliseconds: Long) = Companion.formatMillisHms(totalMilliseconds)
    fun formatIntSecondsHms(totalSeconds: Int) = Companion.formatIntSecondsHms(totalSeconds)
    fun toCompactTime(time: String) = Companion.toCompactTime(time)
    fun toCompactStartTime(time: String) = Companion.toCompactStartTime(time)
    fun toCompactEndTime(time: String) = Companion.toCompactEndTime(time)
    fun getCurrentDate(): String = currentDate()

    /** A service end date (yyyy-MM-dd) that has passed: the car info rows show it in red. */
    fun isWarningValue(date: String): Boolean = !isDateNotBeforeToday(date)

    /** A terminal's service end time that has passed: the terminal rows show it in red. */
    fun isNoticeValue(time: String): Boolean = !isFutureTime(time)
}

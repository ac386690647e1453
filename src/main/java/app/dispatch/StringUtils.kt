package app.dispatch

import app.callbacks.GpsColumnConfig
import app.listener2.AppContextHolder

/** Small string builders shared by the screens (numbers with units, padded numbers, keys). */
object StringUtils {
    @JvmStatic
    fun concat(first: String?, second: Any?): String = "$first$second"

    @JvmStatic
    fun concat(first: String?, second: Any?, third: String?): String = "$first$second$third"

    @JvmStatic
    fun append(first: String?, second: Any?): String = "$first$second"

    @JvmStatic
    fun concatInt(first: String?, second: Int): String = "$first$second"

    @JvmStatic
    fun prefixWith(prefix: String?, value: Int): String = "$prefix$value"

    @JvmStatic
    fun concatPrefix(prefix: String?, value: Int): String = "$prefix$value"

    @JvmStatic
    fun k(prefix: String?, value: Int): String = "$prefix$value"

    /** A number followed by its unit, as "5min". */
    @JvmStatic
    fun formatWithUnit(value: Int, unit: String?): String = "$value$unit"

    @JvmStatic
    fun formatDuration(value: Int, unit: String?): String = "$value$unit"

    @JvmStatic
    fun withUnit(value: Int, unit: String?): String = "$value$unit"

    @JvmStatic
    fun formatTime(value: Int, unit: String?): String = "$value$unit"

    @JvmStatic
    fun formatMinutes(value: Int, unit: String?): String = "$value$unit"

    @JvmStatic
    fun format(value: Int, unit: String?): String = "$value$unit"

    @JvmStatic
    fun join(first: Any?, second: Any?): String = "$first$second"

    @JvmStatic
    fun join(first: Any?, second: Any?, third: Any?, fourth: Any?): String = "$first$second$third$fourth"

    @JvmStatic
    fun joinParts(first: Any?, second: Any?, third: Any?, fourth: Any?): String = "$first$second$third$fourth"

    @JvmStatic
    fun concatFour(first: Any?, second: Any?, third: Any?, fourth: Any?): String = "$first$second$third$fourth"

    @JvmStatic
    fun buildKey(first: Any?, second: Any?, third: Any?, fourth: Any?): String = "$first\u0000$second\u0000$third\u0000$fourth"

    @JvmStatic
    fun startBuilder(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

    @JvmStatic
    fun builderOf(first: String?, value: Any?, third: String?): StringBuilder =
        StringBuilder().append(first).append(value).append(third)

    @JvmStatic
    fun endsWith(text: String, suffix: String): Boolean = text.endsWith(suffix)

    @JvmStatic
    fun getString(resId: Int): String = AppContextHolder.getString(resId)

    /** The value under key in a car's JSON extras, "" when absent. */
    @JvmStatic
    fun getExtValue(exts: String?, key: String): String = GpsColumnConfig.extractJsonValue(exts, key)
}

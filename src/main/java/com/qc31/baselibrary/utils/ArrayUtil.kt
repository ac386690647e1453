/*
 * Sorts mutable lists in place by a named field. The value is read either as a map key or through
 * a reflected getter. String fields use a custom order: digit-only text compares numerically, and
 * runs of Chinese numerals are rewritten as sortable digits before locale collation. Any
 * comparison that throws is logged and counts as equal, so the sort goes on instead of aborting.
 * Each sort returns the list it was given. isEmpty is a separate check for blank text.
 */
package com.qc31.baselibrary.utils

import android.text.TextUtils
import android.util.Log
import java.text.Collator
import java.util.Collections
import java.util.Locale

object ArrayUtil {

    /**
     * Collator for the China locale, used for every string pair that is not decided numerically.
     */
    private val comparator = Collator.getInstance(Locale.CHINA)

    /**
     * Only the first column and each row's index are read; the index is the numeral's digit value,
     * and index 10 marks 十.
     */
    private val CHINA = arrayOf(arrayOf("零", "10"), arrayOf("一", "11"), arrayOf("二", "12"),
            arrayOf("三", "13"), arrayOf("四", "14"), arrayOf("五", "15"),
            arrayOf("六", "16"), arrayOf("七", "17"), arrayOf("八", "18"),
            arrayOf("九", "19"), arrayOf("十", "20"))

    private val CHINA_RUN = Regex("[零一二三四五六七八九十]+")

    fun <T> sortBy(list: Collection<T>, field: String, asc: Boolean): Collection<T> {
        if (list.isEmpty()) {
            return list
        }
        // Sorts in place; a Collection that is not a List fails this cast with ClassCastException.
        Collections.sort(list as MutableList<Any>, Comparator<Any> { o1, o2 ->
            var result = 0
            try {
                var v1: String
                var v2: String
                // Only o1's type picks the branch, so a list mixing maps and other objects throws
                // in the comparator, and those pairs compare as 0.
                if (o1 is Map<*, *>) {
                    val map1 = o1 as Map<String, Any>
                    val map2 = o2 as Map<String, Any>
                    // A missing key gives the text "null", which then compares as an ordinary
                    // string.
                    v1 = map1[field].toString()
                    v2 = map2[field].toString()
                } else {
                    val c = o1.javaClass
                    // Builds the getter name, for example field "name" gives getName.
                    // getDeclaredMethod sees only methods declared on o1's own class, so an
                    // inherited getter throws, and that pair compares as 0.
                    val method = c.getDeclaredMethod("get" + field.substring(0, 1).uppercase(Locale.getDefault()) + field.substring(1))
                    // A getter that does not return a String throws ClassCastException here, and
                    // the pair counts as equal.
                    v1 = method.invoke(o1) as String
                    v2 = method.invoke(o2) as String
                }
                // A false asc flips the sign, so a compare result of -1 becomes 1 and the order is
                // descending.
                result = (if (asc) 1 else -1) * compare(v1, v2)
            } catch (ex: Exception) {
                MLog.e("排序失败==  " + ex.message)
            }

            result
        })
        return list
    }

    fun <T> sortDoubleBy(list: Collection<T>?, field: String, asc: Boolean): Collection<T>? {
        if (list == null || list.isEmpty()) {
            return list
        }
        Collections.sort(list as MutableList<Any>, Comparator<Any> { o1, o2 ->
            var result = 0
            try {
                var v1: Double?
                var v2: Double?
                if (o1 is Map<*, *>) {
                    val map1 = o1 as Map<String, Any?>
                    val map2 = o2 as Map<String, Any?>
                    // A missing key gives null, and the !! below throws. A stored Int or Float
                    // fails this Double cast. Either way the pair compares as 0.
                    v1 = map1[field] as Double?
                    v2 = map2[field] as Double?
                } else {
                    val c = o1.javaClass
                    val method = c.getDeclaredMethod("get" + field.substring(0, 1).uppercase(Locale.getDefault()) + field.substring(1))
                    v1 = method.invoke(o1) as Double
                    v2 = method.invoke(o2) as Double
                }
                result = (if (asc) 1 else -1) * v1!!.compareTo(v2!!)
            } catch (ex: Exception) {
                Log.e("sortDoubleBy", "message=  " + ex.message)
            }

            result
        })
        return list
    }

    fun <T> sortIntBy(list: Collection<T>, field: String, asc: Boolean): Collection<T> {
        if (list.isEmpty()) {
            return list
        }
        Collections.sort(list as MutableList<Any>, Comparator<Any> { o1, o2 ->
            var result = 0
            try {
                var v1: Int?
                var v2: Int?
                if (o1 is Map<*, *>) {
                    val map1 = o1 as Map<String, Any?>
                    val map2 = o2 as Map<String, Any?>
                    // A value stored as Long or Double fails the Int cast, so those pairs count as
                    // equal.
                    v1 = map1[field] as Int?
                    v2 = map2[field] as Int?
                } else {
                    val c = o1.javaClass
                    val method = c.getDeclaredMethod("get" + field.substring(0, 1).uppercase(Locale.getDefault()) + field.substring(1))
                    v1 = method.invoke(o1) as Int
                    v2 = method.invoke(o2) as Int
                }
                result = (if (asc) 1 else -1) * v1!!.compareTo(v2!!)
            } catch (ex: Exception) {
                Log.e("sortIntBy", "message=  " + ex.message)
            }

            result
        })
        return list
    }


    /**
     * Both sides digits only compare as numbers, so "9" sorts before "10". Digits-only text sorts
     * before other text. Otherwise each run of Chinese numerals becomes its value prefixed by its
     * digit count, so "二班" versus "十班" compares "12班" with "210班".
     */
    private fun compare(v1: String, v2: String): Int {
        var v1V = v1
        var v2V = v2
        // If either side is empty, the numeric checks are skipped and the pair goes straight to
        // collation.
        return if (v1V.isNotEmpty() && v2V.isNotEmpty()) {
            val v1Num = TextUtils.isDigitsOnly(v1V)
            val v2Num = TextUtils.isDigitsOnly(v2V)
            if (v1Num && v2Num) {
                // Text with too many digits for a Long makes toLong throw, and the calling sort's
                // catch turns that into 0.
                val testV1 = v1V.toLong() - v2V.toLong()
                if (testV1 == 0L) 0 else if (testV1 < 0L) -1 else 1
            } else if (v1Num) {
                -1
            } else if (v2Num) {
                1
            } else {
                // 中文数字替换为可排序的数字后再比较
                v1V = chinaToSortable(v1V)
                v2V = chinaToSortable(v2V)
                comparator.compare(v1V, v2V)
            }
        } else {
            comparator.compare(v1V, v2V)
        }
    }

    /**
     * Each run of numerals becomes its value in digits. For "二十三": 二 sets current to 2; 十 adds
     * 2×10 to value and clears current; 三 sets current to 3. The total is 23, which is emitted as
     * "223". 一零五 reads digit by digit as 105 and becomes "3105". Characters outside the class,
     * such as 百, end the run.
     */
    private fun chinaToSortable(text: String): String = CHINA_RUN.replace(text) { m ->
        var value = 0L
        var current = 0L
        for (ch in m.value) {
            val idx = CHINA.indexOfFirst { it[0] == ch.toString() }
            if (idx == 10) {
                // 十 multiplies the pending digit by ten, or counts as ten when no digit comes
                // before it, so 十二 gives 10 + 2 = 12.
                value += (if (current == 0L) 1L else current) * 10
                current = 0L
            } else {
                current = current * 10 + idx
            }
        }
        val digits = (value + current).toString()
        // The digit-count prefix makes shorter numbers sort first, for example 九 becomes "19" and
        // 十二 becomes "212".
        digits.length.toString() + digits
    }

    fun isEmpty(str: String?): Boolean {
        // Null, empty and the text "null" in any case all count as empty. Otherwise the string is
        // blank only if it holds nothing but space, tab, CR and LF.
        if (str != null && str.isNotEmpty() && !"null".equals(str, ignoreCase = true)) {
            for (aChar in str) {
                if (aChar != ' ' && aChar != '\t' && aChar != '\r' && aChar != '\n') {
                    return false
                }
            }
        }
        return true
    }


}

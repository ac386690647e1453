/*
 * Provides ordering helpers built on a Locale.CHINA collator: sortList delegates list ordering to
 * SortComparator, and compareMixed is a standalone comparison that ranks numbers first and
 * collates other text after swapping Chinese numerals for digit codes.
 */
package app.locale

import java.text.Collator
import java.util.Collections
import java.util.Locale
import sorting.SortComparator

object CollationUtils {

    val collator: Collator = Collator.getInstance(Locale.CHINA)

    /**
     * Each pair maps a numeral to a two-digit code of the same length, rising in numeral order, so
     * replaced text collates by numeral value, e.g. 第二 becomes 第12 and sorts before 第十, which
     * becomes 第20.
     */
    val chineseDigits = arrayOf(
        arrayOf("零", "10"),
        arrayOf("一", "11"),
        arrayOf("二", "12"),
        arrayOf("三", "13"),
        arrayOf("四", "14"),
        arrayOf("五", "15"),
        arrayOf("六", "16"),
        arrayOf("七", "17"),
        arrayOf("八", "18"),
        arrayOf("九", "19"),
        arrayOf("十", "20")
    )

    /**
     * Sorts the list in place; an empty list returns before any comparator is built.
     */
    fun sortList(order: String, list: MutableList<Any>) {
        if (list.isEmpty()) {
            return
        }
        val sortsType = 2
        Collections.sort(list, SortComparator(order, sortsType))
    }

    /**
     * Numeric strings sort before other text; other text has its Chinese numerals
     * replaced by digit codes before it is collated.
     */
    fun compareMixed(str1: String, str2: String): Int {
        if (str1.isEmpty() || str2.isEmpty()) {
            return collator.compare(str1, str2)
        }
        // A string counts as numeric only if toLong accepts the whole text, so "-5" is numeric
        // while "5 " or a value beyond Long range is not.
        var str1IsLong = false
        var str2IsLong = false
        try {
            str1.toLong()
            str1IsLong = true
        } catch (_: Exception) {
        }
        try {
            str2.toLong()
            str2IsLong = true
        } catch (_: Exception) {
        }
        // Numeric strings compare by value, so "9" precedes "10"; a numeric string always precedes
        // a non-numeric one.
        if (str1IsLong && str2IsLong) {
            val l1 = str1.toLong()
            val l2 = str2.toLong()
            if (l1 < l2) return -1
            else if (l1 == l2) return 0
            else return 1
        } else if (str1IsLong) {
            return -1
        } else if (str2IsLong) {
            return 1
        } else {
            var s1 = str1
            var s2 = str2
            for (array in chineseDigits) {
                s1 = s1.replace(array[0], array[1])
                s2 = s2.replace(array[0], array[1])
            }
            return collator.compare(s1, s2)
        }
    }
}

/*
 * Orders items in one of two ways, chosen by mode. Mode 1 orders Size values by how close they are
 * to a target Rect. Any other mode orders maps or objects by the text of one named field, using
 * mixed collation.
 */
package sorting

import android.graphics.Rect
import android.util.Size
import app.locale.CollationUtils
import kotlin.math.abs

class SortComparator(
    val context: Any,
    val mode: Int
) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int {
        return when (mode) {
            1 -> {
                val sizeA = a as Size
                val sizeB = b as Size
                val target = context as Rect
                // The distance is the sum of the width and height differences. For a 100x100
                // target, a 120x90 size scores 20 + 10 = 30, and an exact match scores 0 and sorts
                // first.
                val diffA = abs(sizeA.width - target.width()) + abs(sizeA.height - target.height())
                val diffB = abs(sizeB.width - target.width()) + abs(sizeB.height - target.height())
                diffA - diffB
            }
            else -> {
                // Missing map keys compare as the text "null".
                val field = context as String
                try {
                    // Compares map values by key, or bean properties through their getter
                    val getter = if (a is Map<*, *>) {
                        (a as Map<Any?, *>)[field].toString() to (b as Map<Any?, *>)[field].toString()
                    } else {
                        // A field name such as "name" becomes "getName". getDeclaredMethod finds
                        // only methods declared on a's own class, not inherited ones. An empty
                        // field makes substring throw.
                        val method = a.javaClass.getDeclaredMethod(
                            "get${field.substring(0, 1).uppercase()}${field.substring(1)}"
                        )
                        (method.invoke(a) as String) to (method.invoke(b) as String)
                    }
                    CollationUtils.compareMixed(getter.first, getter.second)
                } catch (_: Exception) {
                    // Any failure makes the two items compare as equal, so their order relative to
                    // each other is left to the sort.
                    0
                }
            }
        }
    }
}

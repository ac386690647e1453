/*
 * Walks one of three sources with a shared index, picked by kind: 0 an AddModifyTeamViewModel read
 * through size and get, 1 a ViewGroup's children, and any other kind an array, which the secondary
 * constructor uses. Only the ViewGroup kind supports remove.
 */
package app.util

import android.view.ViewGroup
import java.util.NoSuchElementException

open class MultiSourceIterator(val source: Any, val kind: Int) :
    MutableIterator<Any?> {
    var index = 0
    constructor(array: Array<Any?>) : this(array as Any, 2)
    final override fun hasNext(): Boolean {
        return when (kind) {
            0 -> { index < (source as AddModifyTeamViewModel).size}
            1 -> { index < (source as ViewGroup).childCount}
            else -> { index < (source as Array<Any?>).size}
        }
    }
    final override fun next(): Any? {
        when (kind) {
            0 -> {
                if (!hasNext()) throw NoSuchElementException()
                return (source as AddModifyTeamViewModel).get(index++)
            }
            1 -> {
                // getChildAt returns null past the last child, and that null becomes an exception
                // here.
                val v = (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
                return v
            }
            else -> {
                try {
                    return (source as Array<Any?>)[index++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Undoing the increment keeps index at the array size, so hasNext stays false
                    // after the failed call.
                    index--
                    throw NoSuchElementException(e.message)
                }
            }
        }
    }
    final override fun remove() {
        when (kind) {
            0 -> { throw UnsupportedOperationException("Operation is not supported for read-only collection")}
            // Stepping index back removes the child that next last returned, so the following
            // child is not skipped.
            1 -> { (source as ViewGroup).removeViewAt(--index)}
            else -> { throw UnsupportedOperationException("Operation is not supported for read-only collection")}
        }
    }
}

/*
 * Compares values through their own Comparable ordering, ascending for order 0 and reversed for
 * any other order; reversed() returns the shared instance for the opposite direction.
 */
package app.sort

class OrderComparator(private val order: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int = when (order) {
        0 -> (a as Comparable<Any>).compareTo(b)
        else -> (b as Comparable<Any>).compareTo(a)
    }

override fun reversed(): Comparator<Any> = when(order) {
    0 -> DESCENDING
    else -> ASCENDING
}

companion object {
    val ASCENDING = OrderComparator(0)
    val DESCENDING = OrderComparator(1)
}
}

package app.util

/** List helpers the result handlers call. */
object ListUtils {
    /** Sorts the list in place by the elements' natural order. */
    @JvmStatic
    fun <T : Comparable<T>> sort(list: MutableList<T>) = list.sort()

    /** Sorts the list in place by the comparator. */
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}

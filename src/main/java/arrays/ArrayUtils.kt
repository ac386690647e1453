package arrays

/** Array helpers of the report screens. */
object ArrayUtils {
    /** The array's items, in order, as a new mutable list. */
    @JvmStatic
    fun <T> toList(array: Array<T>): MutableList<T> = array.toMutableList()
}

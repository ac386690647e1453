package app.util

/** Collection helpers the result handlers call. */
object CollectionUtils {
    /** A new list holding the collection's elements in iteration order. */
    @JvmStatic
    fun <T> toList(collection: Collection<T>): ArrayList<T> = ArrayList(collection)
}

package cache

import android.util.LruCache

/** The in-memory bitmap cache of the map home screens; set when one opens, emptied when it closes. */
object MemoryCache {
    @JvmField
    var lruCache: LruCache<*, *>? = null
}

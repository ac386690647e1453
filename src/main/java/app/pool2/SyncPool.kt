package app.pool2

import app.pool.ObjectPool

// Pool whose acquire/release are guarded by a shared lock
class SyncPool(size: Int) : ObjectPool(size) {
    @JvmField
    val lock = Any()

    /**
     * Both methods take the same lock, so acquire and release never interleave.
     */
    override fun <T : Any> acquire(): T? = synchronized(lock) { super.acquire<T>() }
    override fun <T : Any> release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
}

package app.pool2

import app.pool.ObjectPool

// Pool whose acquire/release are guarded by a shared lock
class SyncPool(size: Int) : ObjectPool<Any>(size) {
    @JvmField
    val lock = Any()

    /**
     * Both methods take the same lock, so acquire and release never interleave.
     */
    override fun acquire(): Any? = synchronized(lock) { super.acquire() }
    override fun release(instance: Any): Boolean = synchronized(lock) { super.release(instance) }
}

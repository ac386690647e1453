/*
 * Keeps up to a fixed number of reusable objects in an array used as a stack: size counts the
 * entries and indexes the next free slot, release and recycle push there, and acquire pops the
 * newest entry and nulls its slot.
 */
package app.pool

import app.pool2.Pool

open class ObjectPool : Pool {
    @JvmField val pool: Array<Any?>
    @JvmField var size: Int = 0

    @JvmOverloads constructor(
        maxPoolSize: Int = 256
    ) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = kotlin.arrayOfNulls<Any?>(maxPoolSize)
    }

    fun recycle(instance: Poolable) {
        if (size < pool.size) {
            pool[size] = instance
            size = (size + 1)
        }
    }

    override fun <T : Any> acquire(): T? {
        if (size > 0) {
            val poolPos = size - 1
            val instance = pool[poolPos]
            pool[poolPos] = null
            size--
            @Suppress("UNCHECKED_CAST") return instance as T
        }
        return null
    }

    /**
     * Scans the pooled entries by identity and throws on a duplicate, a check recycle skips; a
     * full pool returns false and keeps nothing.
     */
    override fun <T : Any> release(instance: T): Boolean {
        for (i in 0 until size) {
            if (instance === pool[i]) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size] = instance
            size = size + 1
            return true
        }

        return false
    }
}

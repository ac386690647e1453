/*
 * A lazy value computed once under a lock. After initialization, value returns the cached result
 * without locking. Otherwise it locks this instance, checks again, runs the initializer, and then
 * drops the initializer so that what it captures can be freed.
 */
package app.lazy

import java.io.Serializable

class SynchronizedLazy<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    // Monitor guarding the one-time initialization
    private val lock = this

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            // The @Volatile read lets a value set by another thread be seen without entering the
            // lock.
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                return _v1 as T
            }

            return synchronized(lock) {
                // Checks again inside the lock, because another thread may have initialized the
                // value while this one waited.
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    _v2 as T
                } else {
                    // If the initializer throws, _value and initializer stay unchanged, so the
                    // next read tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** The value of a lazy whose initializer has not run yet. */
internal object UNINITIALIZED_VALUE

/*
 * A lazy value with no locking. The first read of value runs the initializer, caches the result
 * and clears the initializer. Concurrent first reads may each run it.
 */
package app.lazy

import java.io.Serializable

internal class UnsafeLazy<out T> : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = null
    private var _value: Any? = UNINITIALIZED_VALUE

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            if (_value === UNINITIALIZED_VALUE) {
                _value = initializer!!()
                initializer = null
            }
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

package util

/** A value made by initializer on first use, without a lock (main-thread use). */
fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

package app.lazy

/** A value computed on first use: the stdlib Lazy under the app's name. */
typealias Lazy<T> = kotlin.Lazy<T>

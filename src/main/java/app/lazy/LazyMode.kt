package app.lazy

/** How a lazy value guards its first computation: the stdlib modes under the app's name. */
typealias LazyMode = LazyThreadSafetyMode

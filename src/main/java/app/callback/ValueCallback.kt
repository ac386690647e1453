package app.callback

/** A callback that takes one value and is called as a function, such as the direction popup's choice. */
interface ValueCallback : (Any?) -> Unit

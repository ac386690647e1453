package app.core2

/**
 * One small callback class for several owners; kind picks what it does with value:
 * 12 holds the running application, 26 starts tracking on a BasePermissionActivity.
 */
class TaggedHolder(@JvmField val value: Any, private val kind: Int) {

    val app: Any get() = value
    val application: Any get() = value

    fun execute() {
        when (kind) {
            // BasePermissionActivity.startTracking, looked up by name so this holder needs no
            // screen class at build time.
            26 -> value.javaClass.getMethod("startTracking").invoke(value)
        }
    }
}

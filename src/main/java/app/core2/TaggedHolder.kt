package app.core2

import app.care.BasePermissionActivity

/**
 * One small callback class for several owners; kind picks what it does with value:
 * 12 holds the running application, 26 starts tracking on a BasePermissionActivity.
 */
class TaggedHolder(@JvmField val value: Any, private val kind: Int) {

    val app: Any get() = value
    val application: Any get() = value

    fun execute() {
        when (kind) {
            26 -> (value as BasePermissionActivity).startTracking()
        }
    }
}

/*
 * Forwards each value to the delegate observer, except when it arrives while
 * LiveData.observeForever is on the call stack. In that case the value is dropped, so registering
 * with observeForever does not replay the value the LiveData already holds.
 */
package app.bus

import androidx.lifecycle.Observer

class ForeverSafeObserver(private val delegate: Observer<Any?>) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        val stackTrace = Thread.currentThread().stackTrace
        // An empty trace leaves nothing to check, so the value is delivered.
        if (stackTrace.isEmpty()) {
            delegate.onChanged(data)
            return
        }

        var i = 0
        while (i < stackTrace.size) {
            val element = stackTrace[i]
            // Both the android.arch and androidx class names are matched.
            if (("android.arch.lifecycle.LiveData".equals(element.className) ||
                    "androidx.lifecycle.LiveData".equals(element.className)) &&
                "observeForever".equals(element.methodName)) {
                return
            }
            i++
        }
        delegate.onChanged(data)
    }
}

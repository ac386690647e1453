package app.alarm4

import androidx.lifecycle.Observer

/**
 * A LiveData observer that hands each value to a screen's handler function. kind names the
 * handler family (3: care info, 4: care mode, 7: host settings); every kind calls it the same way.
 */
class ObserverDelegate(val function: Function1<*, *>, val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Any?>).invoke(value)
    }
}

/*
 * Wraps a function as a LiveData Observer and passes each changed value to it.
 */
package app.choose

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Lambda observer implementation
 */
internal class LambdaObserver(private val function: (Any?) -> Any?, private val kind: Int) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter wrapping an equal function,
     * which keeps equals consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

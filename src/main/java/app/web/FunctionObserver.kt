package app.web

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer forwarding each value to the wrapped function; equality follows that function
class FunctionObserver(
    val delegate: Function1<Any?, Any?>,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {
    /** The wrapped function, whatever the kind: callers hand in handlers of many types. */
    override fun getFunctionDelegate(): Function1<*, *> = delegate

    /** Every kind invokes the delegate the same way. */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> delegate.invoke(value)
            1 -> delegate.invoke(value)
            2 -> delegate.invoke(value)
            3 -> delegate.invoke(value)
            4 -> delegate.invoke(value)
            5 -> delegate.invoke(value)
            6 -> delegate.invoke(value)
            7 -> delegate.invoke(value)
            else -> delegate.invoke(value)
        }
    }

    /**
     * Equal when the other object is also an Observer and FunctionAdapter wrapping an equal
     * delegate, so separate wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
            1 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
            2 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
            3 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
            4 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
            5 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
            6 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
            7 -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        // Hashes the delegate to stay consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}

/*
 * Wraps a function as a LiveData Observer, passing each change to it. Equality and hash follow the
 * wrapped function, so two wrappers of one function match.
 */
package app.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val target: (Any?) -> Unit,
    @Suppress("unused") private val kind: Int
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = target(value)

    override fun getFunctionDelegate(): Function<*> = target

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && target == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Adapts a plain one-argument function to a LiveData Observer so that each emitted value is handed
 * to that function. Every method branches on index, but every branch does the same thing, indexes
 * 0 to 28 and the else case alike. Wrappers that differ only in index therefore behave
 * identically. Equality and hash code come from the wrapped function rather than the wrapper, so
 * two wrappers of one function count as the same observer wherever observers are compared with
 * equals.
 */
package app.realvideo

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * function receives every value and index selects a branch without changing any result; both are
 * fixed at construction, and the wrapper holds no other state.
 */
class RealVideoObserver2(
    val function: (Any?) -> Any?,
    val index: Int
) : Observer<Any?>, FunctionAdapter {

    /**
     * FunctionAdapter exposes the wrapped function, and equals on another wrapper reads it through
     * this method, so it has to return the very object held in function.
     */
    override fun getFunctionDelegate(): (Any?) -> Any? =
        when (index) {
            // Indexes 0 through 28 and any other value all return function itself.
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            5 -> function
            6 -> function
            7 -> function
            8 -> function
            9 -> function
            10 -> function
            11 -> function
            12 -> function
            13 -> function
            14 -> function
            15 -> function
            16 -> function
            17 -> function
            18 -> function
            19 -> function
            20 -> function
            21 -> function
            22 -> function
            23 -> function
            24 -> function
            25 -> function
            26 -> function
            27 -> function
            28 -> function
            else -> function
        }

    /**
     * The value is passed on as given, null included, and whatever function returns is dropped,
     * since onChanged returns nothing.
     */
    override fun onChanged(value: Any?) {
        when (index) {
            // Every index runs this same call, and the else branch catches values past 28, so any
            // index reaches function.
            0 -> { function.invoke(value) }
            1 -> { function.invoke(value) }
            2 -> { function.invoke(value) }
            3 -> { function.invoke(value) }
            4 -> { function.invoke(value) }
            5 -> { function.invoke(value) }
            6 -> { function.invoke(value) }
            7 -> { function.invoke(value) }
            8 -> { function.invoke(value) }
            9 -> { function.invoke(value) }
            10 -> { function.invoke(value) }
            11 -> { function.invoke(value) }
            12 -> { function.invoke(value) }
            13 -> { function.invoke(value) }
            14 -> { function.invoke(value) }
            15 -> { function.invoke(value) }
            16 -> { function.invoke(value) }
            17 -> { function.invoke(value) }
            18 -> { function.invoke(value) }
            19 -> { function.invoke(value) }
            20 -> { function.invoke(value) }
            21 -> { function.invoke(value) }
            22 -> { function.invoke(value) }
            23 -> { function.invoke(value) }
            24 -> { function.invoke(value) }
            25 -> { function.invoke(value) }
            26 -> { function.invoke(value) }
            27 -> { function.invoke(value) }
            28 -> { function.invoke(value) }
            else -> { function.invoke(value) }
        }
    }

    /**
     * Another object is equal only if it is both an Observer and a FunctionAdapter and its
     * delegate equals function; a bare lambda, or a wrapper of a different function, is not equal.
     */
    override fun equals(other: Any?): Boolean {
        return when (index) {
            // Example: RealVideoObserver2(f, 0) equals RealVideoObserver2(f, 5) because both
            // delegates are f. RealVideoObserver2(g, 0) is not equal to them unless f equals g
            // under f's own equals.
            0 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            // Each later index repeats this same test, so neither wrapper's index affects the
            // result.
            1 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            2 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            3 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            4 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            5 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            6 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            7 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            8 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            9 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            10 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            11 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            12 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            13 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            14 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            15 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            16 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            17 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            18 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            19 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            20 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            21 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            22 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            23 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            24 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            25 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            26 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            27 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            28 -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
            else -> { if (other !is Observer<*> || other !is FunctionAdapter) false else function == other.getFunctionDelegate() }
        }
    }

    /**
     * The hash comes from the same delegate that equals compares, so any two equal wrappers share
     * a hash code, as hashed collections require.
     */
    override fun hashCode(): Int {
        return when (index) {
            // getFunctionDelegate returns function for every index, so this is function's own hash
            // code.
            0 -> { getFunctionDelegate().hashCode() }
            // Like equals, this ignores index; altering one branch alone would let two equal
            // wrappers hash differently.
            1 -> { getFunctionDelegate().hashCode() }
            2 -> { getFunctionDelegate().hashCode() }
            3 -> { getFunctionDelegate().hashCode() }
            4 -> { getFunctionDelegate().hashCode() }
            5 -> { getFunctionDelegate().hashCode() }
            6 -> { getFunctionDelegate().hashCode() }
            7 -> { getFunctionDelegate().hashCode() }
            8 -> { getFunctionDelegate().hashCode() }
            9 -> { getFunctionDelegate().hashCode() }
            10 -> { getFunctionDelegate().hashCode() }
            11 -> { getFunctionDelegate().hashCode() }
            12 -> { getFunctionDelegate().hashCode() }
            13 -> { getFunctionDelegate().hashCode() }
            14 -> { getFunctionDelegate().hashCode() }
            15 -> { getFunctionDelegate().hashCode() }
            16 -> { getFunctionDelegate().hashCode() }
            17 -> { getFunctionDelegate().hashCode() }
            18 -> { getFunctionDelegate().hashCode() }
            19 -> { getFunctionDelegate().hashCode() }
            20 -> { getFunctionDelegate().hashCode() }
            21 -> { getFunctionDelegate().hashCode() }
            22 -> { getFunctionDelegate().hashCode() }
            23 -> { getFunctionDelegate().hashCode() }
            24 -> { getFunctionDelegate().hashCode() }
            25 -> { getFunctionDelegate().hashCode() }
            26 -> { getFunctionDelegate().hashCode() }
            27 -> { getFunctionDelegate().hashCode() }
            28 -> { getFunctionDelegate().hashCode() }
            else -> { getFunctionDelegate().hashCode() }
        }
    }
}

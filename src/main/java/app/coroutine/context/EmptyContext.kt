/*
 * Acts as the context with no elements. fold returns the initial value untouched, get always
 * yields null, removing any key returns itself and adding a context returns that context, so it is
 * the neutral start for combining. Its hash is fixed at 0.
 */
package app.coroutine.context

import java.io.Serializable

public object EmptyContext : kotlin.coroutines.CoroutineContext, Serializable {

    public override fun <R> fold(initial: R, operation: Function2<R, kotlin.coroutines.CoroutineContext.Element, R>): R {
        return initial
    }

    public override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        return null
    }

    public override fun hashCode(): Int {
        return 0
    }

    public override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext {
        return this
    }

    public override fun plus(context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext {
        return context
    }

    public override fun toString(): String {
        return "EmptyCoroutineContext"
    }

}

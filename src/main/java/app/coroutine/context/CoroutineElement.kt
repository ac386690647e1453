/*
 * Base for single-element contexts, where the element is its own context. fold applies the
 * operation once to it, and get returns it only when the key asked for equals its own. Removal
 * goes to a shared helper, and addition uses the same plusContext helper as CombinedContext.
 */
package app.coroutine.context

public abstract class CoroutineElement(public override val key: kotlin.coroutines.CoroutineContext.Key<*>) : kotlin.coroutines.CoroutineContext.Element {

    public override fun <R> fold(initial: R, operation: Function2<R, kotlin.coroutines.CoroutineContext.Element, R>): R {
        return operation.invoke(initial, this)
    }

    public override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        return if (this.key == key) this as E else null
    }

    public override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext {
        return com.bumptech.glide.AppHelpers.minusKey(this, key)
    }

    public override fun plus(context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext {
        return com.bumptech.glide.AppSession.plusContext(this, context)
    }
}

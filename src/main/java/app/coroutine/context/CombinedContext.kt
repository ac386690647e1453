/*
 * Implements a coroutine context as a left-nested chain in which each node holds one element plus
 * everything added before it on its left. Lookup walks from the newest element inward, fold visits
 * from the oldest outward, and minusKey rebuilds only the nodes above a removed element. Equality
 * ignores order: two chains are equal when they hold the same number of elements and each element
 * here is found, equal, under its key in the other.
 */
package app.coroutine.context

import java.io.Serializable

class CombinedContext(left: kotlin.coroutines.CoroutineContext, element: kotlin.coroutines.CoroutineContext.Element) : kotlin.coroutines.CoroutineContext, Serializable {

    val left: kotlin.coroutines.CoroutineContext

    val element: kotlin.coroutines.CoroutineContext.Element

    init {
        this.left = left
        this.element = element
    }

    public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other is CombinedContext) {
            // Both chains must have the same length before the elements are compared.
            var ctx: CombinedContext? = other
            // Counts start at 2 because a node holds its own element and at least one on its left;
            // each further node in a left chain adds 1, so ((a, b), c) counts 3.
            var size1: Int = 2
            var size2: Int = 2
            while(true) {
                ctx = ctx!!.left as? CombinedContext
                if(ctx == null) {
                    ctx = this
                    while(true) {
                        ctx = ctx!!.left as? CombinedContext
                        if(ctx == null) {
                            if(size2 != size1) {
                                return false
                            } else {
                                var currentCtx: CombinedContext = this
                                var returnTemp: Boolean = true
                                while(true) {
                                    val element: kotlin.coroutines.CoroutineContext.Element = currentCtx.element
                                    // Keys are unique within a context, so equal counts plus every
                                    // element found in other means both hold the same elements, in
                                    // any order.
                                    if(other.get(element.key) != element) {
                                        returnTemp = false
                                        break
                                    }
                                    val remaining: kotlin.coroutines.CoroutineContext = currentCtx.left
                                    if(remaining !is CombinedContext) {
                                        val lastElement: kotlin.coroutines.CoroutineContext.Element = remaining as kotlin.coroutines.CoroutineContext.Element
                                        if(other.get(lastElement.key) != lastElement) {
                                            returnTemp = false
                                        }
                                        break
                                    } else {
                                        currentCtx = remaining
                                    }
                                }
                                return returnTemp
                            }
                        } else {
                            size1 += 1
                        }
                    }
                }
                size2 += 1
            }
        } else return false
    }

    public override fun <R> fold(initial: R, operation: Function2<R, kotlin.coroutines.CoroutineContext.Element, R>): R {
        // The left side folds first, so the operation sees elements oldest to newest, which is the
        // order toString prints.
        return operation.invoke(left.fold(initial, operation), this.element)
    }

    public override fun <E : kotlin.coroutines.CoroutineContext.Element> get(key: kotlin.coroutines.CoroutineContext.Key<E>): E? {
        var currentCtx: CombinedContext = this
        while(true) {
            // An element's get returns itself only for its own key, so the newest match wins, and
            // the walk ends at the innermost left, which answers on its own.
            val element: kotlin.coroutines.CoroutineContext.Element? = currentCtx.element.get(key)
            if (element != null) {
                return element as E
            } else {
                val ctx: kotlin.coroutines.CoroutineContext = currentCtx.left
                if(ctx is CombinedContext) {
                    currentCtx = ctx
                } else {
                    return ctx.get(key)
                }
            }
        }
    }

    public override fun hashCode(): Int {
        // Recursively this sums all element hashes, which does not depend on order and so agrees
        // with equals.
        return this.left.hashCode() + this.element.hashCode()
    }

    public override fun minusKey(key: kotlin.coroutines.CoroutineContext.Key<*>): kotlin.coroutines.CoroutineContext {
        val element: kotlin.coroutines.CoroutineContext.Element? = this.element.get(key)
        val leftContext: kotlin.coroutines.CoroutineContext = this.left
        // A match drops only this element, since the key cannot also appear further in.
        if(element != null) {
            return leftContext
        } else {
            val ctx: kotlin.coroutines.CoroutineContext = leftContext.minusKey(key)
            // An unchanged left returns this without allocating, and a left emptied to
            // EmptyContext leaves just this element.
            return if(ctx === leftContext) this
            else if(ctx === EmptyContext) this.element
            else CombinedContext(ctx, this.element)
        }
    }

    public override fun plus(context: kotlin.coroutines.CoroutineContext): kotlin.coroutines.CoroutineContext {
        return com.bumptech.glide.AppSession.plusContext(this, context)
    }

    public override fun toString(): String {
        return "[" + (fold<Any>("", ContextFolder.JOIN_NAMES) as String) + "]"
    }

}

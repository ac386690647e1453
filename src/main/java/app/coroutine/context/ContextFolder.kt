/*
 * Supplies the fold operations that coroutine contexts here use, shared through the JOIN_NAMES and
 * MERGE_CONTEXTS instances; any mode other than 0 merges.
 */
package app.coroutine.context

import kotlin.coroutines.ContinuationInterceptor

// Mode 0 joins element names for toString, mode 1 adds an element to a context and keeps the interceptor last.
class ContextFolder(mode: Int) : Function2<Any, Any, Any> {

    companion object {
        val JOIN_NAMES: ContextFolder = ContextFolder(0)
        val MERGE_CONTEXTS: ContextFolder = ContextFolder(1)
    }

    val mode: Int

    init {
        this.mode = mode
    }

    override fun invoke(acc: Any, item: Any): Any {
        when(mode) {
            0 -> {
                val text: String = acc as String
                val element: kotlin.coroutines.CoroutineContext.Element = item as kotlin.coroutines.CoroutineContext.Element
                // The first element is written without a separator, and later ones are appended
                // after a comma and a space.
                return if(text.length == 0) element.toString() else text + ", " + element
            }
            else -> {
                val ctx: kotlin.coroutines.CoroutineContext = acc as kotlin.coroutines.CoroutineContext
                val element: kotlin.coroutines.CoroutineContext.Element = item as kotlin.coroutines.CoroutineContext.Element
                // Removing the element's key first makes the added element replace an older one
                // with the same key.
                val remaining: kotlin.coroutines.CoroutineContext = ctx.minusKey(element.key)
                if(remaining == EmptyContext) {
                    return element
                } else {
                    val interceptor: ContinuationInterceptor? = remaining.get(ContinuationInterceptor)
                    if(interceptor == null) {
                        return CombinedContext(remaining, element)
                    } else {
                        val withoutInterceptor: kotlin.coroutines.CoroutineContext = remaining.minusKey(ContinuationInterceptor)
                        if(withoutInterceptor == EmptyContext) {
                            return CombinedContext(element, interceptor)
                        } else {
                            return CombinedContext(CombinedContext(withoutInterceptor, element), interceptor)
                        }
                    }
                }
            }
        }
    }

}

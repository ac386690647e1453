/*
 * Wraps a lambda that takes a cause so it can act as a cancel callback, passing each invocation
 * straight through.
 */
package coroutines

internal class InvokeOnCancel(private val handler: (Throwable?) -> Unit) : CancelCallback, (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { handler.invoke(cause) }
    override fun toString() = "InvokeOnCancel[${handler.javaClass.simpleName}@${CoroutineSupport.hexAddress(this)}]"
}

/*
 * Routes one value to a receiver chosen by kind. Kind 0 forwards it to the Callback in target, and
 * kind 1 hands a ResultCode to a ResultListener. Any other kind treats target as a key into
 * ResultHub.pendingCallbacks and delivers the code to every callback stored there.
 */
package app.callback

import app.pool2.Callback
import app.result.ResultCode
import app.result.ResultHub
import app.listener.ResultListener

class CallbackDispatch(
    var target: Any?,
    private val kind: Int
) : Callback {
    
    constructor() : this(null, 0)

    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                if (target == null) {
                    throw NullPointerException("Listener is not set.")
                }
                val callback = target as Callback
                callback.accept(value)
            }
            1 -> {
                // A null value becomes ResultCode(-3), so the listener always receives a code.
                val code = (value as ResultCode?) ?: ResultCode(-3)
                (target as ResultListener).onResult(code)
            }
            else -> {
                val id = value as ResultCode?
                // Take the pending callbacks under the lock, then notify them outside of it
                val listeners = synchronized(ResultHub.lock) {
                    val pending = ResultHub.pendingCallbacks
                        .getOrDefault(target as String, null) as ArrayList<*>? ?: return
                    ResultHub.pendingCallbacks.remove(target as String)
                    pending
                }
                var i = 0
                while (i < listeners.size) {
                    (listeners[i] as Callback).accept(id)
                    i++
                }
            }
        }
    }
}

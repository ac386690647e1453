/*
 * Base for response-body sources. Reads pass straight to the exchange's d source, and any
 * IOException calls k() on exchange.c and detaches the timeout before being rethrown.
 */
package net.jalvovia.body

import A6.s_2
import java.io.IOException
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout
import r6.k_2

abstract class ForwardingSource(val exchange: d2.b_2):Source {
    private val timeout = ForwardingTimeout((exchange.d as s_2).a.timeout())
    var closed = false

    @Throws(IOException::class)
    override fun read(sink:Buffer, byteCount:Long):Long {
        try {
            return (exchange.d as s_2).read(sink,byteCount)
        }catch(e:IOException){
            (exchange.c as k_2).k()
            detachTimeout()
            throw e
        }
    }

    fun detachTimeout(){
        // State 6 marks the timeout as already detached, so repeat calls return here. Any state
        // other than 5 or 6 throws, for example "state: 4".
        if(exchange.a == 6) return
        if (exchange.a != 5)
            throw IllegalStateException("state: " + exchange.a)
        val delegate = timeout.delegate
        timeout.delegate = Timeout.NONE
        delegate.a()
        delegate.b()
        exchange.a = 6
    }

    override fun timeout():Timeout{
        return timeout
    }
}

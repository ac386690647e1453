/*
 * Writes a request body straight through to the exchange's e sink with no framing, after passing
 * the buffer size, 0 and byteCount to o6.b_2.c. Flush does nothing after close. Close runs only
 * once, detaches the forwarded timeout and sets exchange.a to 3 without writing anything.
 */
package net.jalvovia.body

import A6.r_2
import java.io.IOException
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

class UnchunkedSink(private val exchange: d2.b_2) : Sink {
    private val timeout = ForwardingTimeout((exchange.e as r_2).a.timeout())
    private var closed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (closed) {
            throw IllegalStateException("closed")
        }
        o6.b_2.c(source.size, 0L, byteCount)
       (exchange.e as r_2).write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        if (closed) return  // Don't throw
        (exchange.e as r_2).flush()
    }

    override fun timeout():Timeout {
        return timeout
    }

    override fun close() {
        if(closed) return
        closed = true
        val delegate = timeout.delegate
        timeout.delegate = Timeout.NONE
        delegate.a()
        delegate.b()
        exchange.a = 3
    }
}

/*
 * Writes a request body in HTTP/1.1 chunked form onto the exchange's e sink. Each non-empty write
 * frames byteCount bytes as one chunk followed by CRLF, and close appends the terminating
 * zero-length chunk. Closing also detaches the forwarded timeout and sets exchange.a to 3.
 */
package net.jalvovia.body

import A6.r_2
import java.io.IOException
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

class ChunkedSink(private val exchange: d2.b_2) : Sink {
    private val timeout = ForwardingTimeout((exchange.e as r_2).a.timeout())
    private var closed = false

    override fun write(source: Buffer, byteCount: Long) {
        if (closed) {
            throw IllegalStateException("closed")
        }
        // Empty writes are skipped because a zero-length chunk would end the body early.
        if (byteCount == 0L) return
        val sink = exchange.e as r_2
        if (sink.c) {
            throw IllegalStateException("closed")
        }
        sink.b.O(byteCount)
        sink.a()
        sink.writeUtf8("\r\n")
        sink.write(source, byteCount)
        sink.writeUtf8("\r\n")
    }

    @Synchronized
    @Throws(IOException::class)
    override fun flush() {
        if (closed) return // Don't throw
        (exchange.e as r_2).flush()
    }

    override fun timeout():Timeout{
        return timeout
    }

    @Synchronized
    override fun close() {
        // Repeated close calls return here, so the terminator is written only once.
        if (closed) return
        closed = true
        (exchange.e as r_2).writeUtf8("0\r\n\r\n")
        val delegate = timeout.delegate
        timeout.delegate = Timeout.NONE
        delegate.a()
        delegate.b()
        exchange.a = 3
    }
}

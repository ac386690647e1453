/*
 * Reads an HTTP/1.1 chunked response body from the exchange's d source, parsing a size line before
 * each chunk. bytesRemaining is -1 before the first header and counts down within a chunk.
 * endOfInput stays true while more chunks may follow. It turns false at the zero-size chunk, and
 * after that every read returns -1. At that point exchange.g is filled from exchange.f and passed
 * with the url to s6.d_2.b, and the timeout is detached.
 */
package net.jalvovia.body

import A6.s_2
import java.io.IOException
import java.net.ProtocolException
import n6.n_2
import n6.p_2
import n6.v_2
import okio.Buffer
import r6.k_2

class ChunkedSource(exchange: d2.b_2, private val url: p_2) : ForwardingSource(exchange) {
    private var bytesRemaining: Long = -1L
    private var endOfInput = true

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        when {
            closed -> {
                throw IllegalStateException("closed")
            }
            !endOfInput -> {
                return -1
            }
        }
        if ((bytesRemaining == 0L) || (bytesRemaining == -1L)) {
            if (bytesRemaining != -1L)
                (exchange.d as s_2).v(Long.MAX_VALUE)
            try {
                bytesRemaining = (exchange.d as s_2).j()
                val extensions = (exchange.d as s_2).v(Long.MAX_VALUE).trim().toString()
                // For example, size 5 followed by "" or ";a=b" passes, while a negative size or a
                // suffix such as "x" throws.
                if(bytesRemaining < 0 || extensions.isNotEmpty() && !extensions.startsWith(";")) {
                    throw ProtocolException("expected chunk size and optional extensions but was \"$bytesRemaining$extensions\"")
                }
            }catch(e:NumberFormatException){
                throw ProtocolException(e.message)
            }

            if (bytesRemaining == 0L) {
                endOfInput = false
                exchange.g = (exchange.f as G1.b_2).f()
                val client = exchange.b as v_2
                val trailers = exchange.g as n_2
                s6.d_2.b(client.j, url, trailers)
                detachTimeout()
            }
            if (!endOfInput) {
                return -1
            }
        }

        // For example, with byteCount 8192 and 300 bytes left in the chunk, at most 300 are
        // requested, so one read never crosses into the next size line.
        val read = super.read(sink, minOf(byteCount, DEFAULT_BUFFER_SIZE.toLong(), bytesRemaining))
        if (read == -1L) {
            (exchange.c as k_2).k() // The server didn't supply the promised chunk length.
            val e = ProtocolException("unexpected end of stream")
            detachTimeout()
            throw e
        }
        bytesRemaining -= read
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        if (endOfInput && !o6.b_2.h(this)) {
            (exchange.c as k_2).k()
            detachTimeout()
        }
        closed = true
    }
}

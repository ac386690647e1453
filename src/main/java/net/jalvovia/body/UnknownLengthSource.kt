/*
 * Reads a response body whose end is marked only by the underlying stream ending. The first -1
 * sets exhausted and detaches the timeout, and every later read returns -1.
 */
package net.jalvovia.body

import java.io.IOException
import okio.Buffer

class UnknownLengthSource(exchange: d2.b_2) : ForwardingSource(exchange) {
    private var exhausted = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        when {
            closed -> {
                throw IllegalStateException("closed")
            }
            exhausted -> {
                return -1
            }
        }
        val read = super.read(sink, DEFAULT_BUFFER_SIZE.toLong())
        if (read == -1L) {
            exhausted = true
            detachTimeout()
            return -1
        }
        return read
    }

    @Throws(IOException::class)
    override fun close() {
        if (closed) return
        // Closing before the end only detaches the timeout; unlike the sized sources, it does not
        // call k().
        if(!exhausted) detachTimeout()
        closed = true
    }
}

/*
 * Reads a response body of a known byte count. It returns -1 once that many bytes have been read
 * and throws ProtocolException if the stream ends sooner. The timeout is detached as soon as the
 * count reaches zero, including at construction for an empty body.
 */
package net.jalvovia.body

import java.io.IOException
import java.net.ProtocolException
import okio.Buffer
import r6.k_2

class FixedLengthSource(exchange: d2.b_2, private var bytesRemaining:Long) : ForwardingSource(exchange) {

    @Throws(IOException::class)
    override fun read (sink: Buffer, byteCount:Long):Long{
        when {
            closed -> {
                throw IllegalStateException("closed")
            }
            bytesRemaining == 0L -> {
                return -1
            }
        }

        val read = super.read(sink, minOf(bytesRemaining, DEFAULT_BUFFER_SIZE.toLong()))
        if(read == -1L){
            (exchange.c as k_2).k() // The server didn't supply the promised content length.
            val e = ProtocolException("unexpected end of stream")
            detachTimeout()
            throw e
        }
        bytesRemaining -= read
        if(bytesRemaining == 0L) detachTimeout()
        return read
    }

    init {
        // This runs after ForwardingSource has built its timeout. Because detachTimeout is called
        // here, an empty body requires exchange.a to be 5 or 6 at construction.
        if(bytesRemaining == 0L) detachTimeout()
    }

    @Throws(IOException::class)
    override fun close(){
        if(closed) return
        if((bytesRemaining != 0L) && !o6.b_2.h(this)){
            (exchange.c as k_2).k()
            detachTimeout()
        }
        closed = true
    }
}

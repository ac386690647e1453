/*
 * Implements an okio Sink in two modes chosen by the constructor. Kind 0 passes write, flush and
 * close to another TimeoutSink and wraps each call in enter and exit on the AsyncTimeout, so an
 * expired deadline comes out as the timeout exception. Kind 1 copies bytes from the source
 * Buffer's segments straight into an OutputStream. It checks the deadline before each segment and
 * returns spent segments to SegmentPool. Both kinds report the same timeout object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import app.locale.Logger
import okio.AsyncTimeout
import okio.Buffer
import okio.Segment
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import java.io.IOException
import java.io.OutputStream

// Kind 0 wraps another sink in an AsyncTimeout; kind 1 writes straight to an OutputStream.
class TimeoutSink : Sink {
    @JvmField
    val target: Any

    @JvmField
    val kind: Int

    @JvmField
    val timeout: AsyncTimeout

    constructor(timeout: AsyncTimeout, sink: TimeoutSink) {
        this.kind = 0
        this.timeout = timeout
        this.target = sink
    }

    constructor(out: OutputStream, timeout: AsyncTimeout) {
        this.kind = 1
        this.target = out
        this.timeout = timeout
    }

    override fun close() {
        when (this.kind) {
            0 -> {
                val asyncTimeout: AsyncTimeout = this.timeout
                asyncTimeout.enter()
                try {
                    try {
                        (this.target as TimeoutSink).close()
                    } catch (e: IOException) {
                        // exit returns true when the deadline passed during the call. In that case
                        // the IOException is rethrown as the timeout exception with the original
                        // as its cause; otherwise it is rethrown unchanged.
                        throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    // Any other failure still leaves the timeout before it propagates, so the call
                    // is not left entered.
                    asyncTimeout.exit()
                    throw e
                }
                // A call that succeeded but ran past the deadline still throws the timeout
                // exception, with no cause.
                if (asyncTimeout.exit()) {
                    throw asyncTimeout.newTimeoutException(null)
                }
            }
            else -> {
                (this.target as OutputStream).close()
            }
        }
    }

    override fun flush() {
        when (this.kind) {
            0 -> {
                val asyncTimeout: AsyncTimeout = this.timeout
                asyncTimeout.enter()
                try {
                    try {
                        (this.target as TimeoutSink).flush()
                    } catch (e: IOException) {
                        throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                    }
                } catch (e: Throwable) {
                    asyncTimeout.exit()
                    throw e
                }
                if (asyncTimeout.exit()) {
                    throw asyncTimeout.newTimeoutException(null)
                }
            }
            else -> {
                (this.target as OutputStream).flush()
            }
        }
    }

    override fun timeout(): Timeout {
        return when (this.kind) {
            0 -> this.timeout
            else -> this.timeout
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            0 -> "AsyncTimeout.sink(" + this.target as TimeoutSink + ')'
            else -> "sink(" + this.target as OutputStream + ')'
        }
    }

    override fun write(source: Buffer, byteCount: Long) {
        when (this.kind) {
            0 -> {
                Logger.checkOffsetAndCount(source.size, 0L, byteCount)
                var remaining: Long = byteCount
                while (remaining > 0L) {
                    // Gather up to 64 KiB of whole segments per timed write.
                    var toCopy = 0L
                    // Each pass starts again at source.head, because the target write consumes the
                    // bytes just sent from the front of source.
                    var head: Segment = source.head!!
                    // Whole segments are added until the total reaches 65536 or covers remaining,
                    // so a chunk can exceed 64 KiB by less than one segment. With 100000 bytes in
                    // 8192-byte segments, eight segments give 65536 for the first chunk, and 34464
                    // remain for the second.
                    while (toCopy < 0x10000L) {
                        val size = head.limit - head.pos
                        toCopy += size
                        if (toCopy >= remaining) {
                            toCopy = remaining
                            break
                        }
                        head = head.next!!
                    }
                    val asyncTimeout: AsyncTimeout = this.timeout
                    // The deadline applies per chunk, so a large write gets one timeout window for
                    // each chunk rather than one for the whole write.
                    asyncTimeout.enter()
                    try {
                        try {
                            (this.target as TimeoutSink).write(source, toCopy)
                        } catch (e: IOException) {
                            throw if (asyncTimeout.exit()) asyncTimeout.newTimeoutException(e) else e
                        }
                    } catch (e: Throwable) {
                        asyncTimeout.exit()
                        throw e
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null)
                    }
                    remaining -= toCopy
                }
            }
            else -> {
                Logger.checkOffsetAndCount(source.size, 0L, byteCount)
                var remaining: Long = byteCount
                while (remaining > 0L) {
                    this.timeout.throwIfReached()
                    val head = source.head
                    // Copies no more than the head segment holds: with 10000 remaining and 8192
                    // bytes in the head, 8192 go out, the segment is popped, and the next pass
                    // sends 1808.
                    val toCopy = minOf(remaining, (head!!.limit - head.pos).toLong()).toInt()
                    (this.target as OutputStream).write(head.data, head.pos, toCopy)
                    head.pos += toCopy
                    source.size -= toCopy.toLong()
                    remaining -= toCopy.toLong()
                    // A fully read segment is unlinked and recycled, so the buffer never keeps an
                    // empty head.
                    if (head.pos == head.limit) {
                        source.head = head.pop()
                        SegmentPool.recycle(head)
                    }
                }
            }
        }
    }
}

/*
 * Implements an okio Source in two modes that share one constructor, and kind sets the meaning of
 * input and target. For kind 0, input is the AsyncTimeout and target is the wrapped TimeoutSource,
 * and each read and close runs between enter and exit so an expired deadline becomes the timeout
 * exception. For kind 1, input is the InputStream and target is the Timeout checked before each
 * read. timeout() returns whichever object holds the deadline for the kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import app.AppContext
import okio.AsyncTimeout
import okio.Buffer
import okio.SegmentPool
import okio.Source
import okio.Timeout
import java.io.IOException
import java.io.InputStream

// Kind 0 wraps another source in an AsyncTimeout; kind 1 reads from an InputStream.
class TimeoutSource(input: Any, target: Any, kind: Int) : Source {
    @JvmField
    val input: Any = input

    @JvmField
    val target: Any = target

    @JvmField
    val kind: Int = kind

    override fun read(sink: Buffer, byteCount: Long): Long {
        when (this.kind) {
            0 -> {
                val asyncTimeout: AsyncTimeout = this.input as AsyncTimeout
                asyncTimeout.enter()
                val result = try {
                    try {
                        (this.target as TimeoutSource).read(sink, byteCount)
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
                return result
            }
            else -> {
                try {
                    // A zero-byte request returns 0 at once, without checking the deadline or
                    // touching the stream.
                    if (byteCount == 0L) return 0L
                    (this.target as Timeout).throwIfReached()
                    // Requests a tail with at least one free byte. The read is then capped at the
                    // room left and at byteCount, so a tail with limit 8000 takes at most 192 bytes.
                    val tail = sink.writableSegment(1)
                    val maxToCopy = minOf(byteCount, (8_192 - tail.limit).toLong()).toInt()
                    val bytesRead = (this.input as InputStream).read(tail.data, tail.limit, maxToCopy)
                    // At end of stream the tail is kept if it still holds unread bytes, and an
                    // empty tail is unlinked and recycled. pop returns the next segment in the
                    // ring, which is the head, or null when the tail was the only segment, which
                    // leaves the sink empty.
                    if (bytesRead == -1) {
                        if (tail.pos != tail.limit) return -1L
                        sink.head = tail.pop()
                        SegmentPool.recycle(tail)
                        return -1L
                    }
                    // The stream wrote straight into the segment, so limit and the sink's size are
                    // advanced by hand to make those bytes readable.
                    tail.limit += bytesRead
                    sink.size += bytesRead.toLong()
                    return bytesRead.toLong()
                } catch (e: AssertionError) {
                    // Assertion errors that AppContext.isAndroidGetsocknameError accepts are
                    // rethrown as IOException so callers' I/O handling sees them; any other
                    // assertion error propagates unchanged.
                    if (AppContext.isAndroidGetsocknameError(e)) throw IOException(e as Throwable)
                    throw e
                }
            }
        }
    }

    override fun close() {
        when (this.kind) {
            0 -> {
                val asyncTimeout: AsyncTimeout = this.input as AsyncTimeout
                asyncTimeout.enter()
                try {
                    try {
                        (this.target as TimeoutSource).close()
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
                (this.input as InputStream).close()
            }
        }
    }

    override fun timeout(): Timeout {
        return when (this.kind) {
            0 -> this.input as AsyncTimeout
            else -> this.target as Timeout
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            0 -> "AsyncTimeout.source(" + this.target as TimeoutSource + ')'
            else -> "source(" + this.input as InputStream + ')'
        }
    }
}

/*
 * Exposes an okio BufferedSource as a java.io.InputStream, and kind chooses how the source is
 * cast. Kind 0 reads only what a Buffer already holds. Kind 1 refills the RealBufferedSource's
 * internal buffer from its underlying source, asking for 8192 bytes whenever the buffer runs
 * empty. Kind 1 methods throw IOException once the source is closed, and closing a kind 0 stream
 * does nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.io

import app.locale.Logger
import okio.Buffer
import okio.BufferedSource
import okio.RealBufferedSource
import java.io.IOException
import java.io.InputStream

// Kind 0 reads from a Buffer; kind 1 reads through a RealBufferedSource.
class BufferInputStream(buffer: BufferedSource, kind: Int) : InputStream() {
    @JvmField
    val buffer: BufferedSource = buffer

    @JvmField
    val kind: Int = kind

    override fun read(): Int {
        when (this.kind) {
            0 -> {
                val buffer = this.buffer as Buffer
                // Masking with 0xFF maps the signed byte to 0..255, so a stored -1 byte reads as
                // 255 and only an empty buffer returns -1.
                return if (buffer.size > 0L) buffer.readByte().toInt() and 0xFF else -1
            }
            else -> {
                val buffer2 = this.buffer as RealBufferedSource
                if (buffer2.closed) throw IOException("closed")
                val buffer3 = buffer2.buffer
                return if (buffer3.size == 0L && buffer2.source.read(buffer3, 8_192L) == -1L) -1 else buffer3.readByte().toInt() and 0xFF
            }
        }
    }

    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
        when (this.kind) {
            0 -> {
                return (this.buffer as Buffer).read(data, offset, byteCount)
            }
            else -> {
                val buffer = this.buffer as RealBufferedSource
                if (buffer.closed) throw IOException("closed")
                Logger.checkOffsetAndCount(data.size.toLong(), offset.toLong(), byteCount.toLong())
                val buffer2 = buffer.buffer
                // Returns at most what is currently buffered, so one call can return fewer than
                // byteCount bytes even when the source holds more.
                return if (buffer2.size == 0L && buffer.source.read(buffer2, 8_192L) == -1L) -1 else buffer2.read(data, offset, byteCount)
            }
        }
    }

    override fun available(): Int {
        when (this.kind) {
            0 -> {
                // Caps the count at Int.MAX_VALUE: a buffer of 3_000_000_000 bytes reports
                // 2147483647.
                return minOf((this.buffer as Buffer).size, 0x7FFFFFFF).toInt()
            }
            else -> {
                val buffer = this.buffer as RealBufferedSource
                if (buffer.closed) throw IOException("closed")
                // Only bytes already buffered are counted; no read from the underlying source is
                // made.
                val length: Long = buffer.buffer.size
                return minOf(length, 0x7FFFFFFF).toInt()
            }
        }
    }

    override fun close() {
        when (this.kind) {
            0 -> {
            }
            else -> {
                (this.buffer as RealBufferedSource).close()
            }
        }
    }

    override fun toString(): String {
        when (this.kind) {
            0 -> {
                return this.buffer.toString() + ".inputStream()"
            }
            else -> {
                return this.buffer.toString() + ".inputStream()"
            }
        }
    }
}

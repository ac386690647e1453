/*
 * Exposes an okio Buffer as a java.io.OutputStream: every write is appended to the buffer at once,
 * so flush and close have nothing to do and leave the buffer usable.
 */
package app.io

import okio.Buffer
import java.io.OutputStream

class BufferOutputStream(buffer: Buffer) : OutputStream() {
    @JvmField
    val buffer: Buffer = buffer

    override fun write(b: Int) {
        this.buffer.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        this.buffer.write(data, offset, byteCount)
    }

    override fun close() {
    }

    override fun flush() {
    }

    override fun toString(): String {
        return this.buffer.toString() + ".outputStream()"
    }
}

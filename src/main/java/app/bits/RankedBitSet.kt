/*
 * Keeps a growable bit sequence as a chain of 64-bit words: each instance holds bits 0–63 and
 * forwards higher indexes, less 64, to the RankedBitSet in child, which ensureChild adds when
 * needed. insertBit and removeBit shift all later bits by one and carry the edge bit between
 * words, and rank sums the set bits down the chain. The other constructors reuse the same fields:
 * child holds an executor or a BufferedSource, and readHeaders spends bits as a byte limit.
 */
package app.bits

import androidx.mediarouter.media.o_2
import java.io.EOFException
import java.util.concurrent.Executors
import okhttp3.Headers
import okio.BufferedSource

class RankedBitSet {
    private var type: Int
    private var bits: Long
    private var child: Any? = null

    constructor(type: Int) {
        this.type = type
        when (type) {
            1 -> bits = 0L
            else -> {
                val executor = Executors.newSingleThreadExecutor()
                child = executor
                bits = 1L shl 29
            }
        }
    }

    constructor(source: BufferedSource) {
        type = 2
        bits = 1L shl 18
        child = source
    }

    fun clearBit(index: Int) {
        // With no child, every bit from 64 up is already zero, so no child is created.
        if (index >= 64) {
            val bitSet = child as RankedBitSet?
            bitSet?.clearBit(index - 64)
            return
        }
        val shift = 1L shl index
        bits = bits and shift.inv()
    }

    fun getBit(index: Int): Boolean {
        // A Long shift uses only the low six bits of its count, so 1L shl 64 is 1L; higher indexes
        // are therefore forwarded, and even this read adds a child.
        if (index >= 64) {
            ensureChild()
            return (child as RankedBitSet?)!!.getBit(index - 64)
        } else {
            return (1L shl index and bits) != 0L
        }
    }

    fun insertBit(index: Int, value: Boolean) {
        if (index >= 64) {
            ensureChild()
            (child as RankedBitSet?)!!.insertBit(index - 64, value)
            return
        }

        val msb = bits
        // If bit 63 is set, the shift below pushes it out, so it is carried into the next word.
        val carry = msb < 0

        // Shift the bits at and above index up by one, keeping the lower ones
        val mask = (1L shl index) - 1L
        val maskedLow = (msb and mask)
        val maskedHigh = (msb and mask.inv())
        // Example: bits 0b101 and insertBit(1, true) keep 0b1 and move 0b100 to 0b1000, giving
        // 0b1001, and setBit then makes 0b1011.
        bits = (maskedHigh shl 1) or maskedLow

        if (value) {
            setBit(index)
        } else {
            clearBit(index)
        }

        // The bit shifted out of the top moves into the next word
        if (carry || child != null) {
            // An existing child is shifted even when there is no carry, taking a zero at index 0,
            // so its bits stay aligned.
            ensureChild()
            (child as RankedBitSet?)!!.insertBit(index = 0, value = carry)
        }
    }

    fun setBit(index: Int) {
        if (index >= 64) {
            ensureChild()
            (child as RankedBitSet?)!!.setBit(index - 64)
            return
        }
        bits = bits or (1L shl index)
    }

    fun removeBit(index: Int): Boolean {
        if (index >= 64) {
            ensureChild()
            return (child as RankedBitSet?)!!.removeBit(index - 64)
        }
        val shift = 1L shl index
        val result = (shift and bits) != 0L
        bits = bits and shift.inv()
        val mask = shift - 1L
        val preserved = bits and mask
        val remaining = bits and mask.inv()
        // Clearing the bit first turns the rotation into a plain shift of the upper part that
        // leaves bit 63 zero. Example: bits 0b1011 with removeBit(1) returns true and leaves
        // 0b101.
        bits = preserved or java.lang.Long.rotateRight(remaining, 1)
        if (child != null) {
            // The child's bit 0 fills bit 63 before the child shifts itself down.
            if ((child as RankedBitSet?)!!.getBit(0)) {
                setBit(63)
            }
            (child as RankedBitSet?)!!.removeBit(0)
        }
        return result
    }

    fun clearAll() {
        bits = 0L
        if (child != null) {
            (child as RankedBitSet?)!!.clearAll()
        }
    }

    /**
     * Counts the set bits below index; for example, bits 0b1011 with index 2 give 2. From index 64
     * up it counts the whole word and adds the child's rank.
     */
    fun rank(index: Int): Int {
        if (child == null) {
            if (index >= 64) {
                return java.lang.Long.bitCount(bits)
            } else {
                val maskValue = (1L shl index) - 1L
                return java.lang.Long.bitCount(bits and maskValue)
            }
        } else {
            if (index < 64) {
                val maskValue = (1L shl index) - 1L
                return java.lang.Long.bitCount(bits and maskValue)
            } else {
                val childRank = (child as RankedBitSet?)!!.rank(index - 64)
                return java.lang.Long.bitCount(bits) + childRank
            }
        }
    }

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val headers = o_2(1)
        val io = child as BufferedSource

        while (true) {
            // bits holds the remaining number of bytes allowed for the header block
            val line = io.readUtf8LineStrict(bits)
            // The limit for the next line shrinks by each line's character count.
            bits -= line.length.toLong()

            if (line.length == 0) {
                break
            }

            // Search from index 1 so a leading ':' is not taken as the separator
            val colonIndex = line.indexOf(':', 1)
            if (colonIndex != -1) {
                val name = line.substring(0, colonIndex)
                val value = line.substring(colonIndex + 1)
                headers.b(name, value)
            } else {
                // With no colon after index 0, the line, less any leading ':', becomes a value
                // with an empty name.
                if (line[0] == ':') {
                    headers.b("", line.substring(1))
                } else {
                    headers.b("", line)
                }
            }
        }

        return headers.e()
    }

    fun ensureChild() {
        if (child == null) {
            child = RankedBitSet(1)
        }
    }

    override fun toString(): String {
        if (type != 1) {
            return super.toString()
        }
        return if (child == null) {
            java.lang.Long.toBinaryString(bits)
        } else {
            // Higher words print first, joined by "xx", and leading zeros are omitted.
            child.toString() + "xx" + java.lang.Long.toBinaryString(bits)
        }
    }
}

/*
 * Caps how many bytes can be read or skipped after mark, up to the read limit given to mark. mark
 * sets the budget. Each read and skip first clamps its request with clampToRemaining and then
 * subtracts what was consumed. reset lifts the cap again.
 */
package app.cache;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Bytes left before the mark limit; MIN_VALUE means unlimited.
    public int remaining = Integer.MIN_VALUE;

    @Override
    public final int available() throws IOException {
        int left = this.remaining;
        if (left == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(left, super.available());
    }

    /**
     * Returns -1 when the budget is spent. Example: with remaining 10, a request of 16 gives 10
     * and a request of 4 gives 4.
     */
    public final long clampToRemaining(long requested) {
        int left = this.remaining;
        if (left == 0) {
            return -1L;
        }
        return (left == Integer.MIN_VALUE || requested <= ((long) left)) ? requested : left;
    }

    public final void consume(long count) {
        int left = this.remaining;
        // A count of -1 is an end-of-stream result and leaves the budget untouched.
        if (left == Integer.MIN_VALUE || count == -1) {
            return;
        }
        this.remaining = (int) (left - count);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.remaining = readLimit;
    }

    @Override
    public final int read() throws IOException {
        if (clampToRemaining(1L) == -1) {
            return -1;
        }
        int read = super.read();
        consume(1L);
        return read;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long count) throws IOException {
        long allowed = clampToRemaining(count);
        if (allowed == -1) {
            // At the limit, skip reports zero bytes rather than -1.
            return 0L;
        }
        long skipped = super.skip(allowed);
        consume(skipped);
        return skipped;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int allowed = (int) clampToRemaining(length);
        if (allowed == -1) {
            return -1;
        }
        // After mark(10), a 16-byte request reads at most 10 bytes, and the next read returns -1
        // until reset.
        int read = super.read(buffer, offset, allowed);
        consume(read);
        return read;
    }

    public LimitedInputStream(TrackingInputStream trackingInputStream) {
        super(trackingInputStream);
    }
}

/*
 * Forwards every InputStream call to a MarkableBufferedStream held in a mutable field. read and
 * skip record the IOException they throw in lastException before rethrowing it, so a caller can
 * inspect the failure afterwards. LimitedInputStream takes this class as its source. The stream
 * field must be set before use, because every method dereferences it.
 */
package app.cache;

import app.stream.MarkableBufferedStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class TrackingInputStream extends InputStream {
    /**
     * Created with an initial capacity of 0 in the static initializer.
     */
    public static final ArrayDeque POOL;
    public MarkableBufferedStream stream;
    public IOException lastException;

    static {
        // Reads CacheUtils so that it is initialized first.
        char[] chars = CacheUtils.CHARS;
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public final int available() {
        return this.stream.available();
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override
    public final boolean markSupported() {
        // getClass throws NullPointerException when no stream is set, so a missing stream fails
        // here as well. Marking is reported as supported whenever a stream is present.
        this.stream.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            // Stored before the rethrow so the error is still available even if the caller
            // swallows it.
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final synchronized void reset() {
        this.stream.reset();
    }

    @Override
    public final long skip(long count) throws IOException {
        try {
            return this.stream.skip(count);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        try {
            return this.stream.read(buffer, offset, length);
        } catch (IOException e) {
            this.lastException = e;
            throw e;
        }
    }
}

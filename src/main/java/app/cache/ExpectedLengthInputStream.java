/*
 * Counts the bytes that pass through a wrapped stream and throws an IOException at end of stream
 * if fewer than the expected length arrived. Every read path sends its result to onRead. onRead
 * adds positive counts to the total and checks the total only when a read reports -1.
 */
package app.cache;

import app.dispatch.StringUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    @Override
    public final synchronized int available() throws IOException {
        // Reports the larger of two values, the bytes still owed and what the wrapped stream has
        // ready, cast to int.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override
    public final int read() throws IOException {
        int read = super.read();
        // Turns the single-byte result into a count of 1, or into -1 at end of stream so that
        // onRead runs its check.
        onRead(read >= 0 ? 1 : -1);
        return read;
    }

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    // At end of stream, fails if fewer bytes than expected were read.
    public final void onRead(int count) throws IOException {
        // Example: expected 100, 60 bytes read, then -1 gives "expected: 100, but read: 60".
        // Reading more than expected is not an error.
        if (count >= 0) {
            this.bytesRead += count;
            return;
        }
        long expected = this.expectedLength;
        int read = this.bytesRead;
        if (expected - ((long) read) > 0) {
            StringBuilder message = StringUtils.builderOf("Failed to read all expected data, expected: ", expected, ", but read: ");
            message.append(read);
            throw new IOException(message.toString());
        }
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Goes through the three-argument read so that counting happens in one place.
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        onRead(read);
        return read;
    }
}

/*
 * Wraps an Okio Sink and forwards every write, flush, close and timeout call to the delegate,
 * keeping a running total of bytes from writes that completed. After each flush and close, the
 * total goes to an optional listener, even when the delegate throws. The count can be read or set
 * back to zero at any time.
 */
package app.net4;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public class CountingSink implements Sink {
    public Sink sink;
    /**
     * Counts only writes the delegate finished without throwing; for example, writes of 100 and
     * then 50 bytes give 150. Flush and close leave it unchanged.
     */
    public long bytesWritten;
    public CountingSinkListener listener;

    public CountingSink(Sink delegate) {
        this.sink = delegate;
        this.bytesWritten = 0L;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        try {
            this.sink.write(source, byteCount);
            // Added after the delegate call, so a write that throws is not counted.
            this.bytesWritten += byteCount;
        } catch (NullPointerException e) {
            // a NullPointerException from the delegate is reported as an IOException
            throw new IOException(e);
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            this.sink.flush();
        } finally {
            // Runs in finally, so the listener gets the total even when the delegate flush fails;
            // the delegate's exception still propagates afterwards.
            if (this.listener != null) {
                this.listener.onFlushed(this.bytesWritten);
            }
        }

    }

    @Override
    public void close() throws IOException {
        try {
            this.sink.close();
        } finally {
            // As with flush, the listener is told even if the delegate close throws.
            if (this.listener != null) {
                this.listener.onSinkClosed(this.bytesWritten);
            }
        }
    }

    @Override
    public Timeout timeout() {
        return sink.timeout();
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    public void setListener(CountingSinkListener listener) {
        this.listener = listener;
    }

    /**
     * reset the state of this {@link CountingSink}.
     */
    public void resetBytesWritten() {
        // Clears only the counter; the delegate and listener stay attached.
        this.bytesWritten = 0L;
    }

    public interface CountingSinkListener {
        void onFlushed(long bytesWritten);

        void onSinkClosed(long bytesWritten);
    }
}

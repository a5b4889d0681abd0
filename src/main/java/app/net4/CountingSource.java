/*
 * Wraps an Okio Source and forwards reads, close and timeout to the delegate, adding up the bytes
 * each read actually delivered. When the source is closed, the total goes to an optional listener,
 * even if the delegate's close throws.
 */
package app.net4;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public class CountingSource implements Source {
    public Source source;
    public long bytesRead;
    public CountingSourceListener listener;

    public CountingSource(Source delegate) {
        this.source = delegate;
        this.bytesRead = 0L;
    }

    @Override
    public void close() throws IOException {
        try {
            this.source.close();
        } finally {
            // Runs in finally, so the listener sees the count even when the delegate close fails.
            if (this.listener != null) {
                this.listener.onSourceClosed(this.bytesRead);
            }
        }
    }


    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            long read = this.source.read(sink, byteCount);
            // Only positive results are added, so the -1 that marks end of stream is never
            // subtracted; for example, reads returning 8192, 100 and then -1 give 8292.
            if (read > 0) {
                this.bytesRead += read;
            }
            return read;
        } catch (NullPointerException e) {
            // a NullPointerException from the delegate is reported as an IOException
            throw new IOException(e);
        }
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public void setListener(CountingSourceListener listener) {
        this.listener = listener;
    }

    /**
     * reset the state of this {@link CountingSource}.
     */
    public void resetBytesRead() {
        // Clears only the counter; the listener stays registered.
        bytesRead = 0L;
    }

    public interface CountingSourceListener {
        void onSourceClosed(long bytesRead);
    }
}

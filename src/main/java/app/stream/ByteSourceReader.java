package app.stream;

import java.io.EOFException;
import java.io.IOException;

/** Reads exact byte counts from a ByteSource. */
public class ByteSourceReader {
    protected final ByteSource source;

    public ByteSourceReader(ByteSource source) {
        this.source = source;
    }

    /** Fills len bytes of b from off; EOFException when the source ends first. */
    public void read(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            int n = source.read(b, off, len);
            // A short read just loops; only -1 before len bytes ends it.
            if (n < 0) {
                throw new EOFException();
            }
            // For example, with len 10 and n 4, the next read asks for 6 bytes at off+4.
            off += n;
            len -= n;
        }
    }
}

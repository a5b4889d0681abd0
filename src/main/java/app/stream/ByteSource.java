package app.stream;

import java.io.IOException;

/** Bytes read in order, like an InputStream. */
public interface ByteSource {
    /** Reads up to len bytes into b at off; -1 at the end. */
    int read(byte[] b, int off, int len) throws IOException;
}

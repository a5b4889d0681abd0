/*
 * Contract that opens an InputStream by file name and may throw IOException.
 */
package app.contracts;

import java.io.IOException;
import java.io.InputStream;

public interface StreamOpener {
    InputStream openStream(String fileName) throws IOException;
}

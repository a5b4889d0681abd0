/*
 * Holds a response body in memory; each getContent call gives a fresh stream, so close has nothing
 * to release.
 */
package app.http.form;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** A response body read into memory. */
public class Response {
  private final byte[] content;

  public Response(byte[] content) {
    this.content = content;
  }

  public InputStream getContent() {
    return new ByteArrayInputStream(content);
  }

  public void close() {
  }
}

/*
 * Wraps a byte array and an optional ContentType as an HttpEntity. Each getContent call returns a
 * new stream over the same array, so the body can be read more than once.
 */
package app.http.form;

import app.http.media.ContentType;

import com.didichuxing.foundation.net.http.HttpEntity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** A request body of fixed bytes and a content type. */
public class Body implements HttpEntity {
  private final ContentType contentType;
  private final byte[] content;

  protected Body(ContentType contentType, byte[] content) {
    this.contentType = contentType;
    this.content = content;
  }

  public static Body newInstance(ContentType contentType, byte[] content) {
    return new Body(contentType, content);
  }

  @Override
  public InputStream getContent() {
    return new ByteArrayInputStream(content);
  }

  @Override
  public String getContentType() {
    // A missing content type is reported as null rather than an empty string.
    return contentType == null ? null : contentType.toString();
  }
}

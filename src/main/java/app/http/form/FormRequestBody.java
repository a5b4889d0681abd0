package app.http.form;

import app.http.media.ContentType;

/** The request body under the name WalkRpcClient uses; the same as {@link Body}. */
public class FormRequestBody extends Body {
  protected FormRequestBody(ContentType contentType, byte[] content) {
    super(contentType, content);
  }

  /**
   * Returns the subclass, so callers get a FormRequestBody, not a Body.
   */
  public static FormRequestBody newInstance(ContentType contentType, byte[] content) {
    return new FormRequestBody(contentType, content);
  }
}

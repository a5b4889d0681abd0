package app.http.form;

/** The response body under the name WalkRpcClient uses; the same as {@link Response}. */
public class ResponseBody extends Response {
  /**
   * Adds nothing; only the type name differs from Response.
   */
  public ResponseBody(byte[] content) {
    super(content);
  }
}

package app.http.media;

/** A MIME content type such as "application/json; charset=utf-8". */
public class ContentType {
  private final String value;

  protected ContentType(String value) {
    this.value = value;
  }

  public static ContentType parse(String value) {
    return new ContentType(value);
  }

  /** The type without parameters, e.g. "application/json". */
  public String getMimeType() {
    int semicolon = value.indexOf(';');
    // For example, "application/json; charset=utf-8" gives "application/json". Without a semicolon
    // the whole value is returned, trimmed.
    return (semicolon < 0 ? value : value.substring(0, semicolon)).trim();
  }

  @Override
  public String toString() {
    return value;
  }
}

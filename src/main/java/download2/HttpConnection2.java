/*
 * Opens an HTTP connection for one download part and exposes it through Connection2. The
 * constructor only prepares the request with a Range header. The request goes out when the
 * response code, a header or the stream is first read. FACTORY builds instances for the download
 * queue and ignores fileSize.
 */
package download2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** A Connection2 over HttpURLConnection that asks for the bytes from startIndex on. */
public class HttpConnection2 implements Connection2 {
  private final HttpURLConnection connection;

  public HttpConnection2(String url, long startIndex) throws IOException {
    connection = (HttpURLConnection) new URL(url).openConnection();
    // An open-ended range asks for everything from that byte on; for startIndex 1024 the header is
    // "bytes=1024-". The reader stops at the part's end.
    connection.setRequestProperty("Range", "bytes=" + startIndex + "-");
  }

  @Override public InputStream getInputStream() throws IOException {
    return connection.getInputStream();
  }

  @Override public void close() {
    connection.disconnect();
  }

  @Override public int getResponseCode() throws IOException {
    return connection.getResponseCode();
  }

  @Override public boolean isResumable() {
    // A server that answered the range with a Content-Range header counts as resumable even
    // without Accept-Ranges.
    return "bytes".equals(connection.getHeaderField("Accept-Ranges"))
        || connection.getHeaderField("Content-Range") != null;
  }

  @Override public void setFollowRedirects(boolean enable) {
    connection.setInstanceFollowRedirects(enable);
  }

  @Override public int getContentLength() {
    String range = connection.getHeaderField("Content-Range");
    if (range != null && range.contains("/")) {
      // For "bytes 1024-2047/4096" this takes the number after the last slash, 4096, the whole
      // file's size. parseInt throws on "*" or on sizes above Integer.MAX_VALUE.
      return Integer.parseInt(range.substring(range.lastIndexOf('/') + 1).trim());
    }
    // Without Content-Range this is the response's own length, or -1 when unknown.
    return connection.getContentLength();
  }

  public static final Factory FACTORY = new Factory() {
    @Override public Connection2 create(String url, long startIndex, long fileSize) {
      try {
        return new HttpConnection2(url, startIndex);
      } catch (IOException e) {
        // create cannot throw the checked IOException, so it is rethrown unchecked.
        throw new IllegalArgumentException(e);
      }
    }
  };
}

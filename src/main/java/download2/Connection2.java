/*
 * Declares a network connection opened for a file download at a start index, which the nested
 * Factory creates from a URL, start index and file size.
 */
package download2;

import java.io.IOException;
import java.io.InputStream;

public interface Connection2 {

  InputStream getInputStream() throws IOException;

  void close();

  int getResponseCode() throws IOException;

  boolean isResumable();

  void setFollowRedirects(boolean enable) throws IOException;

  int getContentLength();

  interface Factory {
    Connection2 create(String url, long startIndex, long fileSize);
  }
}

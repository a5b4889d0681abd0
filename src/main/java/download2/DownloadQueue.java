package download2;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The parts of one download that are still running. Each part reads its byte range through a
 * Connection2 and writes it at its place in the temp file.
 */
public class DownloadQueue {
  public static final int ERROR_HTTP = 2;
  public static final int ERROR_IO = 3;

  /**
   * ConcurrentSkipListSet orders parts by compareTo, so DownloadRequest must be Comparable, and
   * two parts that compare equal count as one.
   */
  private final Set<DownloadRequest> parts = new ConcurrentSkipListSet<>();
  /**
   * Bytes written by all parts together, updated from each part's thread.
   */
  private final AtomicLong downloaded = new AtomicLong();

  public long getDownloadedSize() {
    return downloaded.get();
  }

  public void add(DownloadRequest part) {
    parts.add(part);
  }

  public void remove(DownloadRequest part) {
    parts.remove(part);
  }

  public boolean isEmpty() {
    return parts.isEmpty();
  }

  /** Downloads one part; the part's task hears of its progress, its end or its failure. */
  public void run(DownloadRequest part, Connection2.Factory factory, long fileSize) {
    DownloadTask task = part.getTask();
    Connection2 connection = factory.create(part.getUrl(), part.getStartPosition(), fileSize);
    try (RandomAccessFile out = new RandomAccessFile(part.getFile(), "rw")) {
      int code = connection.getResponseCode();
      // Any code outside 2xx, such as 416 for a range past the end, fails the part with
      // ERROR_HTTP.
      if (code / 100 != 2) {
        task.onError(part, new java.io.IOException("HTTP " + code), ERROR_HTTP);
        return;
      }
      out.seek(part.getStartPosition());
      // Range ends are inclusive: start 0 and end 1023 give left = 1024.
      long left = part.getEndPosition() - part.getStartPosition() + 1;
      byte[] buffer = new byte[8192];
      try (InputStream in = connection.getInputStream()) {
        // Never reads past left, because the request asks for everything from the start on and the
        // server keeps sending past the part's end.
        for (int n; left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1; left -= n) {
          // A cancelled part or task returns without finish or onError; bytes already written stay
          // in the file.
          if (part.isCancelled() || task.cancelled) {
            return;
          }
          out.write(buffer, 0, n);
          downloaded.addAndGet(n);
          task.reportProgress();
        }
      }
      // A short stream is an error only when the file size is known. With fileSize 0 or less, the
      // end of the stream ends the part.
      if (left > 0 && fileSize > 0) {
        throw new java.io.IOException("Stream ended with " + left + " bytes of the part remaining");
      }
      task.finish(part);
    } catch (Exception e) {
      task.onError(part, e, ERROR_IO);
    } finally {
      connection.close();
    }
  }
}

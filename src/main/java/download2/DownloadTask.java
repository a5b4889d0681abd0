/*
 * Coordinates the parts of one download and reports to the listener on the main thread. Each part
 * ends with finish or onError, and both remove it from the queue. finish counts completed parts,
 * and when the count reaches threadSize it renames the temp file to the apk. setQueue must be
 * called before reportProgress, because progress is read from the queue's downloaded size.
 */
package download2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTask {

  public DownloadListener listener;
  public Handler h = new Handler(Looper.getMainLooper());
  public DownloadRequest request;
  public DownloadQueue queue;
  public long fileSize; // apk总大小
  public volatile boolean cancelled;
  public volatile boolean failed;
  public int threadSize;
  public FileProvider2 fileProvider;
  /**
   * Counts finished parts. It is atomic because parts may finish on different threads.
   */
  public AtomicInteger counter = new AtomicInteger();
  public long lastTimestamp;
  public Executor executor;

  public DownloadTask(final DownloadRequest request, int threadSize, long fileSize,
      FileProvider2 provider) {
    listener = request.getListener();
    this.request = request;
    this.threadSize = threadSize;
    this.fileSize = fileSize;
    this.fileProvider = provider;
    // Wraps h.post so every listener callback runs on the main looper, whichever thread calls.
    executor = new Executor() {
      @Override public void execute(Runnable command) {
        h.post(command);
      }
    };
  }

  public void cancel() {
    // Only the first cancel posts onCancel.
    if (cancelled) {
      return;
    }
    cancelled = true;
    executor.execute(new Runnable() {
      @Override public void run() {
        listener.onCancel();
      }
    });
  }

  public void setQueue(DownloadQueue queue) {
    this.queue = queue;
  }

  public void onError(final DownloadRequest request, final Throwable throwable, final int code) {
    // The part is removed from the queue on every error, but only the first error reaches the
    // listener.
    notifyQueue(request);
    if (failed) {
      return;
    }
    failed = true;
    executor.execute(new Runnable() {
      @Override public void run() {
        listener.onError(throwable, code);
      }
    });
  }

  /**
   * Synchronized so that progress reports from several parts do not interleave.
   */
  public synchronized void reportProgress() {
    if (cancelled || failed) {
      return;
    }
    long downloadedSize = queue.getDownloadedSize();
    // Progress is a truncated percentage. For example, 512 of 2048 gives 25 and 2047 of 2048 gives
    // 99. A fileSize below 1 counts as 100.
    int progress = fileSize < 1 ? 100 : (int) (downloadedSize * 100.0 / fileSize);
    // A progress of 0 and values above 100 are not posted.
    if (request != null && progress >= 1 && progress <= 100) {
      postProgress(progress);
    }
  }

  public void notifyQueue(DownloadRequest request) {
    if (queue != null) {
      queue.remove(request);
    }
  }

  public void finish(final DownloadRequest request) {
    notifyQueue(request);
    final int finished = counter.incrementAndGet();
    // Runs before the rename, so a progress of 100 can be posted before onFinish.
    reportProgress();
    // only the last finished part moves the temp file into place
    if (finished == threadSize) {
      try {
        // Uses the finishing request's md5. A failed move or md5 check is reported with code 4.
        final File downloadedFile = fileProvider.rename(request.getMd5());
        executor.execute(new Runnable() {
          @Override public void run() {
            listener.onFinish(downloadedFile);
          }
        });
      } catch (final IOException e) {
        e.printStackTrace();
        // 移动文件失败
        executor.execute(new Runnable() {
          @Override public void run() {
            listener.onError(e, 4);
          }
        });
      }
    }
  }

  public final void postProgress(final int progress) {
    executor.execute(new Runnable() {
      @Override public void run() {
        listener.onProgress(progress);
      }
    });
  }
}

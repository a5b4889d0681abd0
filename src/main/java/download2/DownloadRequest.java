/*
 * Describes one download. The Builder supplies the url, listener, md5 and progress interval, while
 * the task, file, start and end positions and info are set afterward for each part. copy makes a
 * new request that shares those settings, and compareTo sorts parts by their start position.
 * cancel sets a volatile flag that other threads can read.
 */
package download2;

import java.io.File;

import kz.DownloadInfo;

public class DownloadRequest implements Comparable<DownloadRequest> {

  public String url;
  public DownloadListener listener;
  public DownloadTask task;
  public DownloadInfo info;
  public String md5;
  /**
   * Volatile so a cancel made on one thread is seen by the thread that checks it.
   */
  public volatile boolean cancelled = false;
  /**
   * Builder.build turns an unset value of 0 into 100.
   */
  public int progressInterval;
  public File file;
  public long startPosition;
  public long endPosition;

  /**
   * Leaves task, file, info and both positions at their defaults.
   */
  public DownloadRequest(Builder builder) {
    this.url = builder.url;
    this.listener = builder.listener;
    this.progressInterval = builder.progressInterval;
    this.md5 = builder.md5;
  }

  /**
   * Copies only the url, listener, task, interval and md5. file, info and both positions start
   * unset and cancelled is false, so each copy needs its own range.
   */
  public DownloadRequest(DownloadRequest request) {
    this.url = request.url;
    this.listener = request.listener;
    this.task = request.task;
    this.progressInterval = request.progressInterval;
    this.md5 = request.md5;
  }

  /** Parts are ordered by where they start in the file. */
  @Override public int compareTo(DownloadRequest o) {
    // Long.compare avoids the overflow that subtracting and casting to int would give, for example
    // start 0 against start 3_000_000_000.
    return Long.compare(startPosition, o.startPosition);
  }

  public long getStartPosition() {
    return startPosition;
  }

  public void setStartPosition(long startPosition) {
    this.startPosition = startPosition;
  }

  public File getFile() {
    return file;
  }

  public void setFile(File file) {
    this.file = file;
  }

  public long getEndPosition() {
    return endPosition;
  }

  public void setEndPosition(long endPosition) {
    this.endPosition = endPosition;
  }

  public DownloadInfo getInfo() {
    return info;
  }

  public void setInfo(DownloadInfo info) {
    this.info = info;
  }

  public DownloadRequest copy() {
    return new DownloadRequest(this);
  }

  public void cancel() {
    this.cancelled = true;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public DownloadTask getTask() {
    return task;
  }

  public void setTask(DownloadTask callback) {
    this.task = callback;
  }

  public String getUrl() {
    return url;
  }

  public DownloadListener getListener() {
    return listener;
  }

  public String getMd5() {
    return md5;
  }

  public int getProgressInterval() {
    return progressInterval;
  }

  public void setProgressInterval(int progressInterval) {
    this.progressInterval = progressInterval;
  }

  public static class Builder {
    public String url;
    public DownloadListener listener;
    public int progressInterval;
    public String md5;

    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    public Builder setListener(DownloadListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setProgressInterval(int progressInterval) {
      this.progressInterval = progressInterval;
      return this;
    }

    public Builder setMd5(String md5) {
      this.md5 = md5;
      return this;
    }

    public DownloadRequest build() {
      // Only 0 is replaced, so a negative interval passes through unchanged.
      if (progressInterval == 0) {
        progressInterval = 100;
      }
      return new DownloadRequest(this);
    }
  }
}

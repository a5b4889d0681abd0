/*
 * Holds one shared builder for the process and hands it, with a NotificationCallback, to
 * NotificationPoster, either on the caller's thread or on a single background worker. setCallback
 * should run before any dispatch. Background tasks read the builder only when they run, so a later
 * setCallback changes what already queued tasks post.
 */
package app.notify;

import app.notifier.NotificationPoster;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NotificationDispatcher {

  public Executor executor;
  public NotificationBuilders.ExtendedBuilder callback;

  public static NotificationDispatcher obtain() {
    return InstanceHolder.getInstance();
  }

  public NotificationDispatcher setCallback(NotificationBuilders.ExtendedBuilder callback) {
    this.callback = callback;
    return this;
  }

  public void dispatchToMain(NotificationCallback callback) {
    NotificationPoster
      .getInstance()
      .post(this.callback, callback);
  }

  /**
   * Creates the worker on first use unless executor was assigned beforehand; with one task running
   * and 16 queued, the next submission is dropped without an error.
   */
  public void dispatchInBackground(NotificationCallback callback) {
    if (executor == null) {
      // Single worker; extra tasks beyond the queue capacity are dropped
      executor =
        new ThreadPoolExecutor(
          1,
          1,
          0L,
          TimeUnit.MILLISECONDS,
          new LinkedBlockingQueue<>(16),
          new ThreadPoolExecutor.DiscardPolicy()
        );
    }
    executor.execute(
      new Runnable() {

        @Override
        public void run() {
          NotificationPoster
            .getInstance()
            .post(getCallback(NotificationDispatcher.this), callback);
        }
      }
    );
  }

  public static NotificationBuilders.ExtendedBuilder getCallback(NotificationDispatcher dispatcher) {
    return dispatcher.callback;
  }

  /**
   * The holder class defers creating the instance until first use, and class initialization runs
   * that creation once.
   */
  public static class InstanceHolder {

    public static final NotificationDispatcher INSTANCE = new NotificationDispatcher();

    public static NotificationDispatcher getInstance() {
      return INSTANCE;
    }
  }
}

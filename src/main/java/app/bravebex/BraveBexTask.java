/*
 * Starts a page fetch on Dispatcher.INSTANCE as soon as a task is built, and keeps the response
 * for one later caller. The preload step stores the response and moves to STATE_DONE only if the
 * state is still STATE_INIT. A takeResult call that comes first sets STATE_USED and returns null,
 * and the late response is then dropped.
 */
package app.bravebex;

import android.content.Context;

@Deprecated
public class BraveBexTask {

    public static final short STATE_INIT = 201;
    /**
     * used flag
     */
    public static final short STATE_USED = 202;
    public static final short STATE_DONE = 203;

    public static final String TAG = "FusionUrlPreLoader";

    public Context context;

    public String url;

    public HttpFetcher fetcher = null;
    public vb.PreloadResponse result;
    public volatile int state = -1;

    public static long startTime = -1;

    public BraveBexTask(Context context, String url) {
        this.context = context;
        this.url = url;
        startTime = System.currentTimeMillis();
        this.fetcher = new HttpFetcher(url);
        this.state = STATE_INIT;
        Dispatcher.INSTANCE.execute(this::preload);
    }

    /** Fetches the page on the dispatcher; the result is kept unless the task was taken first. */
    private void preload() {
        String body = fetcher.readString();
        // If connect never stored a connection, for example because the URL was malformed, the
        // status is reported as ERROR_IO and readString has returned an empty body.
        vb.PreloadResponse response = new vb.PreloadResponse(fetcher.connection == null ? HttpFetcher.ERROR_IO
                : fetcher.getResponseCode(), body);
        synchronized (this) {
            if (state == STATE_INIT) {
                result = response;
                state = STATE_DONE;
            }
        }
    }

    public synchronized vb.PreloadResponse takeResult() {
        this.state = STATE_USED;
        return this.result;
    }

    /**
     * True while the fetch is pending or finished and no caller has taken the result yet.
     */
    public synchronized boolean isPreloaded() {
        return this.state != -1 && this.state != 202;
    }

    public synchronized void release() {
    }

    public boolean isDone() {
        return state == STATE_DONE;
    }
}

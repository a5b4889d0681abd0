package com.peltelin.driver.order_serving.carpool.util;

import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.tools.utils.Schedulers;

/**
 * Gives a request a time limit: past it the request counts as timed out and its callback is told
 * of an error once; an answer that comes first marks the request done.
 */
public class TimeOutUtil {
    /**
     * Ten seconds.
     */
    public static final long TIMEOUT_MILLIS = 10000L;

    /**
     * Both flags are volatile: they are written on the timer's thread and on the answer's thread,
     * and read on either.
     */
    private volatile boolean timeOut;
    private volatile boolean done;

    public void start(NetRequestCallback<?> callback) {
        // Fires once; markDone() must come before it fires to keep the error away.
        Schedulers.postDelayed(() -> {
            if (!done) {
                timeOut = true;
                // The error carries no url and no response; an answer arriving later still reaches
                // the callback, so check isTimeOut() there.
                callback.onReceiveError(null, null);
            }
        }, TIMEOUT_MILLIS);
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void markDone() {
        done = true;
    }
}

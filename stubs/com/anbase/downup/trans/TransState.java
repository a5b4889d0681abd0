// Stand-in for the up/download framework's transfer state: where a transfer is, how far it got, and a stop request.
package com.anbase.downup.trans;

public class TransState {
    public static final int PENDING = 0;
    public static final int RUNNING = 1;
    public static final int SUCCESS = 2;
    public static final int FAILED = 3;
    public static final int STOPPED = 4;

    public volatile int status = PENDING;
    public volatile long bytesDone;
    public volatile long totalBytes;
    public volatile int errorCode;
    public volatile boolean stopRequested;

    /** Asks the running transfer to stop after its current chunk. */
    public void requestStop() {
        stopRequested = true;
    }
}

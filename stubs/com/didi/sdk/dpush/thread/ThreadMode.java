// Stand-in for the push transport SDK's delivery thread modes.
package com.didi.sdk.dpush.thread;

/** The thread a received push is handed to its listener on. */
public enum ThreadMode {
    MAIN, BACKGROUND, ASYNC
}

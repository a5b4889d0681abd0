// Stand-in for the security tracking SDK's entry point: the context it was started with.
package com.didichuxing.tracklib;

import android.content.Context;

public class SecurityTracker {
    private static final SecurityTracker INSTANCE = new SecurityTracker();

    private volatile Context context;

    public static SecurityTracker getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The application context given to init, or null before it. */
    public Context getContext() {
        return context;
    }
}

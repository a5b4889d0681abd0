// Stand-in for the host SDK's app-lifecycle types.
package com.didi.sdk.business.api;

/** The app's lifecycle states and their listener. */
public final class AppLifecycleMonitor {
    /** The app came to the foreground. */
    public static final int STATE_ACTIVE = 1;
    /** The app went to the background. */
    public static final int STATE_INACTIVE = 0;

    private AppLifecycleMonitor() {
    }

    public interface AppStateListener {
        /** state is {@link #STATE_ACTIVE} or {@link #STATE_INACTIVE}. */
        void onAppStateChanged(int state);
    }
}

// Stand-in for the host SDK's app-lifecycle host: tells listeners when the app comes to or leaves the foreground.
package com.didi.sdk.business.api;

/** Forwards the foreground switches of {@link AppState} as app states. */
public final class AppLifecycleHost {
    private static final AppLifecycleHost INSTANCE = new AppLifecycleHost();

    private AppLifecycleHost() {
    }

    public static AppLifecycleHost getInstance() {
        return INSTANCE;
    }

    public void registerListener(AppLifecycleMonitor.AppStateListener listener) {
        AppState.getInstance().getForeground().addListener(isForeground -> listener.onAppStateChanged(
                isForeground ? AppLifecycleMonitor.STATE_ACTIVE : AppLifecycleMonitor.STATE_INACTIVE));
    }
}

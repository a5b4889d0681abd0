// Stand-in for the map business layer's app-state monitor; the host that reports the app's state
// changes is not here, so no listener is called.
package com.didi.mapbizinterface.common;

import android.content.Context;

public final class AppStateMonitor {
    private static final AppStateMonitor INSTANCE = new AppStateMonitor();

    public enum AppState {
        FOREGROUND
    }

    public interface AppStateListener {
        void onAppStateChanged(AppState state);
    }

    private AppStateMonitor() {
    }

    public static AppStateMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void addListener(AppStateListener listener) {
    }
}

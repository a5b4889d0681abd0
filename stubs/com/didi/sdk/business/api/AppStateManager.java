// Stand-in for the host SDK's app-state manager: hands out the foreground state of AppState.
package com.didi.sdk.business.api;

/** The app's foreground state. */
public final class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public AppState.Foreground getForeground() {
        return AppState.getInstance().getForeground();
    }
}

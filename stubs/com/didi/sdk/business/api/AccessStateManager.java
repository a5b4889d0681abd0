// Stand-in for the host SDK's access-state manager: the driver's data may be read while a driver is signed in.
package com.didi.sdk.business.api;

/** Whether the driver's own data (such as the home messages) is accessible: only while someone is signed in. */
public final class AccessStateManager {
    private static final AccessStateManager INSTANCE = new AccessStateManager();

    private final AccessState accessState = new AccessState();

    private AccessStateManager() {
    }

    public static AccessStateManager getInstance() {
        return INSTANCE;
    }

    public AccessState getAccessState() {
        return accessState;
    }

    public static final class AccessState {
        public boolean isAccessible() {
            return LoginStore.getInstance().isLoggedIn();
        }
    }
}

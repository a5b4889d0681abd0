// Stand-in for the host SDK's toggle store: toggles of the toggle SDK (Apollo), through Toggle.
package com.didi.sdk.business.api;

/** Looks a toggle up by name; see {@link Toggle.State}. */
public final class ToggleStore {
    private static final ToggleStore INSTANCE = new ToggleStore();

    private ToggleStore() {
    }

    public static ToggleStore getInstance() {
        return INSTANCE;
    }

    public Toggle.State get(String key) {
        return Toggle.getInstance().get(key);
    }
}

// Stand-in for the host SDK's dynamic config centre: toggles of the toggle SDK (Apollo), through Toggle.
package com.didi.sdk.business.api;

/** Looks a toggle up by name; see {@link Toggle.State}. */
public final class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();

    private ConfigCenter() {
    }

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public Toggle.State get(String key) {
        return Toggle.getInstance().get(key);
    }
}

// Stand-in for the host SDK's A/B-test API: toggles of the toggle SDK (Apollo), through Toggle.
package com.didi.sdk.business.api;

/** Looks a toggle up by name; see {@link Toggle.State}. */
public final class AbTestApi {
    private static final AbTestApi INSTANCE = new AbTestApi();

    private AbTestApi() {
    }

    public static AbTestApi getInstance() {
        return INSTANCE;
    }

    public Toggle.State get(String name) {
        return Toggle.getInstance().get(name);
    }
}

// Stand-in for the host SDK's toggle service: toggles of the toggle SDK (Apollo), through Toggle.
package com.didi.sdk.business.api;

/** Looks a toggle up by name; see {@link Toggle.State}. */
public final class ApolloService {
    private static final ApolloService INSTANCE = new ApolloService();

    private ApolloService() {
    }

    public static ApolloService getInstance() {
        return INSTANCE;
    }

    public Toggle.State get(String key) {
        return Toggle.getInstance().get(key);
    }
}

// Stand-in for the host SDK's listener contract types.
package com.didi.sdk.business.api;

/** The listeners that {@link ListenerRegistry} keeps. */
public final class ListenerContract {
    private ListenerContract() {
    }

    public interface Listener {
    }
}

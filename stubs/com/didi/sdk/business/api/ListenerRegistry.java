// Stand-in for the host SDK's listener registry.
package com.didi.sdk.business.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Keeps the listeners that modules hand to the host; each is kept once. */
public final class ListenerRegistry {
    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final Set<ListenerContract.Listener> listeners = new CopyOnWriteArraySet<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry instance() {
        return INSTANCE;
    }

    public void addListener(ListenerContract.Listener listener) {
        listeners.add(listener);
    }
}

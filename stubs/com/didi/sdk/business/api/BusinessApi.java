// Stand-in for the host SDK's business API: keeps the app's pay-state listeners.
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The host's business entry point: the pay pages ask the registered pay-state listeners for their settings. */
public final class BusinessApi {
    private static final BusinessApi INSTANCE = new BusinessApi();

    private final List<PayStateListeners.Listener> payStateListeners = new CopyOnWriteArrayList<>();

    private BusinessApi() {
    }

    public static BusinessApi instance() {
        return INSTANCE;
    }

    public void registerPayStateListener(PayStateListeners.Listener listener) {
        if (!payStateListeners.contains(listener)) {
            payStateListeners.add(listener);
        }
    }

    /** The registered listeners, as the host's pay pages read them. */
    public List<PayStateListeners.Listener> getPayStateListeners() {
        return payStateListeners;
    }

    /** The serving (trip) API of the host. */
    public interface ServingApi {
    }
}

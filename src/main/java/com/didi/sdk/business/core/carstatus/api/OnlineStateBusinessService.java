/*
 * A static facade over the online-state module with one eager instance, reached through either
 * getInstance or getService. Its methods look the provider up again on each call and forward their
 * arguments unchanged. Queries fall back to false and commands do nothing when the lookup gives
 * null. getInterceptDialog alone skips the provider and returns the shared dialog flag holder. No
 * listener or state is held here, so the provider's own fields decide what callers see.
 */
package com.didi.sdk.business.core.carstatus.api;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.carstatus.EndOffInterveneDialog;
import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;

import loader.ProviderLoader;

/**
 * Entry point to the driver's online state. Every call goes to the OnlineStateBusinessServiceProvider
 * in the service registry; without one the driver counts as offline, nothing is requested or
 * intercepted, and listeners are not kept.
 */
public final class OnlineStateBusinessService {

    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private OnlineStateBusinessService() {
    }

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same INSTANCE as getInstance.
     */
    public static OnlineStateBusinessService getService() {
        return INSTANCE;
    }

    @Nullable
    private static OnlineStateBusinessServiceProvider provider() {
        // The provider is not cached here, so one that the loader returns later is used from the
        // next call on.
        return ProviderLoader.load(OnlineStateBusinessServiceProvider.class).get();
    }

    public boolean isOnline() {
        OnlineStateBusinessServiceProvider provider = provider();
        // The && short-circuits, so a null provider gives false without any call.
        return provider != null && provider.isOnline();
    }

    /**
     * In the shown implementation, params.force decides whether the end-off may wait while an
     * order is served.
     */
    public void endOff(OnlineStateBusinessServiceProvider.EndOffParams params) {
        OnlineStateBusinessServiceProvider provider = provider();
        if (provider != null) {
            provider.endOff(params);
        }
    }

    public void startOff() {
        OnlineStateBusinessServiceProvider provider = provider();
        if (provider != null) {
            provider.startOff();
        }
    }

    public void requestStartOff() {
        OnlineStateBusinessServiceProvider provider = provider();
        if (provider != null) {
            provider.requestStartOff();
        }
    }

    public void goOffline() {
        OnlineStateBusinessServiceProvider provider = provider();
        if (provider != null) {
            provider.goOffline();
        }
    }

    public boolean checkStatus(@Nullable Object data) {
        OnlineStateBusinessServiceProvider provider = provider();
        return provider != null && provider.checkStatus(data);
    }

    public boolean intercept(InterceptParam param) {
        OnlineStateBusinessServiceProvider provider = provider();
        return provider != null && provider.intercept(param);
    }

    /**
     * The end-off intercept dialog, whose showing flag blocks new orders while it is up.
     */
    public EndOffInterveneDialog getInterceptDialog() {
        // INSTANCE is the Kotlin object's singleton field, so this works even when no provider is
        // loaded.
        return EndOffInterveneDialog.INSTANCE;
    }

    public boolean isEndOffRequested() {
        OnlineStateBusinessServiceProvider provider = provider();
        return provider != null && provider.isEndOffRequested();
    }

    public boolean isPerformingEndOff() {
        OnlineStateBusinessServiceProvider provider = provider();
        return provider != null && provider.isPerformingEndOff();
    }

    public void registerListener(OnlineStateBusinessServiceProvider.OnlineStateListener2 listener) {
        OnlineStateBusinessServiceProvider provider = provider();
        if (provider != null) {
            provider.registerListener(listener);
        }
    }

    /**
     * Removal goes to the provider found now; if the lookup gives null, the listener stays
     * wherever it was added.
     */
    public void unregisterListener(OnlineStateBusinessServiceProvider.OnlineStateListener2 listener) {
        OnlineStateBusinessServiceProvider provider = provider();
        if (provider != null) {
            provider.unregisterListener(listener);
        }
    }
}

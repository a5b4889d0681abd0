/*
 * Exposes the location-report service as one process-wide instance. The instance looks up a
 * provider implementation once, through ProviderLoader, when it is built, and forwards every call
 * to it. Each method reads the provider field into a local and calls the method of the same name
 * on it. If no provider was obtained, the void methods do nothing and getReportListeners returns
 * null. The holder class delays building the instance, and so the lookup, until getInstance is
 * first called.
 */
package com.didi.sdk.business.core.locationreport.api;

import com.didi.sdk.business.core.broadorder.api.model.FilterOrderI;
import com.didi.sdk.business.core.locationreport.api.interfaces.IReportListener;

import java.util.List;

import loader.ProviderLoader;

public final class LocationReportBusinessService implements LocationReportBusinessServiceProvider {
    /**
     * Holder idiom: the JVM initializes this nested class, and so runs the private constructor,
     * only on the first access to INSTANCE, and class initialization makes that happen once even
     * with concurrent callers.
     */
    public static final class Singleton {
        private Singleton() {}

        public static final LocationReportBusinessService INSTANCE = new LocationReportBusinessService();
    }

    public static final LocationReportBusinessService getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * Every forwarding method treats null here as "no provider" and skips the call.
     */
    public final LocationReportBusinessServiceProvider provider;

    private LocationReportBusinessService() {
        // Looks up the registered provider implementation; calls are forwarded to it.
        this.provider = (LocationReportBusinessServiceProvider) ProviderLoader.load(LocationReportBusinessServiceProvider.class).create();
    }

    @Override
    public final void addReportListener(IReportListener listener) {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.addReportListener(listener);
        }
    }

    @Override
    public final void start() {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.start();
        }
    }

    @Override
    public final void setOrderFilter(FilterOrderI filterOrder) {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.setOrderFilter(filterOrder);
        }
    }

    @Override
    public final void stop() {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.stop();
        }
    }

    @Override
    public final void setBizStatus(int bizStatus) {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.setBizStatus(bizStatus);
        }
    }

    @Override
    public final List<IReportListener> getReportListeners() {
        final LocationReportBusinessServiceProvider provider = this.provider;
        // Unlike the void methods, a missing provider shows up here for callers as a null list
        // rather than an empty one.
        return (provider != null) ? provider.getReportListeners() : null;
    }

    @Override
    public final void pause() {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.pause();
        }
    }

    @Override
    public final void resume() {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.resume();
        }
    }

    @Override
    public final void removeReportListener(IReportListener listener) {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.removeReportListener(listener);
        }
    }

    @Override
    public final void init() {
        final LocationReportBusinessServiceProvider provider = this.provider;
        if(null != provider) {
            provider.init();
        }
    }
}

// Stand-in for the host SDK's storage facade: key-value stores on SharedPreferences, services from the registry, experiments from the toggle SDK.
package com.didi.sdk.business.api;

import android.content.Context;

import androidx.annotation.Nullable;

/** Named key-value stores (one SharedPreferences file each), service look-up by interface name and experiments. */
public final class KvStorage {
    private static final KvStorage INSTANCE = new KvStorage();

    private KvStorage() {
    }

    public static KvStorage getInstance() {
        return INSTANCE;
    }

    public KvStore.Handle getStore(String name) {
        Context context = ActivityHostApi.getInstance().getAppContext();
        return new KvStore.Handle(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public KvStore.Handle getStorage(String name) {
        return getStore(name);
    }

    /** The provider the app registered for the interface of that name; null when the interface or provider is unknown. */
    @Nullable
    public ServiceInfo.Entry getService(String name) {
        Class<?> type;
        try {
            type = Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
        Object service = spi.ProviderLoader.load(type).get();
        return service == null ? null : new ServiceInfo.Entry(name, service);
    }

    /** The experiment parameters of the named toggle. */
    public Experiment getExperiment(String name) {
        return Toggle.getInstance().get(name).getExperiment();
    }
}

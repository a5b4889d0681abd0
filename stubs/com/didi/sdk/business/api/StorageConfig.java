// Stand-in for the host SDK's storage configuration (StorageFactoryImpl.initialize).
package com.didi.sdk.business.api;

import android.app.Application;

/** The application, debug flag, storage type (2: MMKV, else SharedPreferences) and whether stores are shared across processes. */
public final class StorageConfig {
    private final Application application;
    private final boolean debuggable;
    private final int storageType;
    private final boolean multiProcess;

    public StorageConfig(Application application, boolean debuggable, int storageType, boolean multiProcess) {
        this.application = application;
        this.debuggable = debuggable;
        this.storageType = storageType;
        this.multiProcess = multiProcess;
    }

    public Application getApplication() {
        return application;
    }

    public boolean getDebuggable() {
        return debuggable;
    }

    public int getStorageType() {
        return storageType;
    }

    public boolean isMultiProcess() {
        return multiProcess;
    }
}

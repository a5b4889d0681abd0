package com.didi.sdk.foundation.passport;

import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.KvStore;

/** The signed-in driver's session values that outlive the page, kept in the key-value store. */
public final class PassportSession {
    /**
     * Built when the class loads, which is also when the store handle below is opened.
     */
    private static final PassportSession INSTANCE = new PassportSession();
    private static final String KEY_RUNNING_DISPATCH_ID = "running_dispatch_id";

    /**
     * Readers of these values must open the same store name and key.
     */
    private final KvStore.Handle store = KvStorage.getInstance().getStore("passport_session");

    public static PassportSession getInstance() {
        return INSTANCE;
    }

    public void saveRunningDispatchId(String dispatchId) {
        // A later call replaces the earlier id under the same key.
        store.putString(KEY_RUNNING_DISPATCH_ID, dispatchId);
    }
}

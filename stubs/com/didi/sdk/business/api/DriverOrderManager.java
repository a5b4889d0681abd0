// Stand-in for the host SDK's driver order manager: the signed-in driver's id and car level.
package com.didi.sdk.business.api;

import android.text.TextUtils;

/** The driver id is the numeric uid of the login store (0 while nobody is signed in). */
public final class DriverOrderManager {
    private static final DriverOrderManager INSTANCE = new DriverOrderManager();

    private DriverOrderManager() {
    }

    public static DriverOrderManager getInstance() {
        return INSTANCE;
    }

    public long getId() {
        String uid = LoginStore.getInstance().getUid();
        if (TextUtils.isEmpty(uid)) {
            return 0;
        }
        try {
            return Long.parseLong(uid.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getCarLevel() {
        return BusinessConfig.getInstance().carLevel();
    }
}

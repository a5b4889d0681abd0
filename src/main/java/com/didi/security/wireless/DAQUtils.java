/*
 * Static getters that read the phone, user ID and ticket from AccountApi on every call, so the
 * values follow the current sign-in.
 */
package com.didi.security.wireless;

import com.didi.sdk.business.api.AccountApi;

/** The signed-in driver's data handed to the security library. */
public final class DAQUtils {
    private DAQUtils() {
    }

    public static String getUserPhone() {
        return AccountApi.getInstance().getPhone();
    }

    public static String getUserId() {
        return AccountApi.getInstance().getUserId();
    }

    public static String getTicket() {
        return AccountApi.getInstance().getTicket();
    }
}

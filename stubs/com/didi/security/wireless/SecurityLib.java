// Stand-in for the native security library (wsg): no native library runs here, so the downgrade request gets no answer and the user info handed to it is only kept.
package com.didi.security.wireless;

import android.content.Context;

public final class SecurityLib {
    /** The last user info handed to the library: uid, phone, ticket, uuid token. */
    public static volatile String[] lastUserInfo;

    private SecurityLib() {
    }

    /** No native library answers: an empty response. */
    public static String nativeSyncRequestDowngradeConfig(Context context) {
        return "";
    }

    public static String nativeGetDowngradeApiError() {
        return "native security library not loaded";
    }

    public static void nativeUpdate(String uid, String phone, String token, String uuid) {
        lastUserInfo = new String[]{uid, phone, token, uuid};
    }

    public static void nativeUpdate2(String uid, String phone, String token, String uuidToken) {
        lastUserInfo = new String[]{uid, phone, token, uuidToken};
    }
}

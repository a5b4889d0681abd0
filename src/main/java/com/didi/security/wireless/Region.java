/*
 * Starts the UUID token helper once per process and passes the current user's phone, id and ticket
 * to native code. updateUserInfo and updateUserInfoWithToken differ in the native call and in
 * whether a UUID token is sent as its fourth argument.
 */
package com.didi.security.wireless;

import android.content.Context;

import com.didi.security.uuid.newtoken.UuidTokenHelper;

public class Region {

    public volatile static boolean initialized = false;

    public static void init(Context context) {
    }

    public static void start(Context context) {
        // Only the first call initializes the token helper; later calls return at once.
        if (!initialized) {
            initialized = true;
            UuidTokenHelper.getInstance().initialize(context);
        }
    }

    public static void updateUserInfo() {
        String phone = "";
        String uid = "";
        String token = "";

        // If a lookup throws, it and the ones after it keep their empty-string values, and the
        // native update still runs.
        try {
            phone = DAQUtils.getUserPhone();
            uid = DAQUtils.getUserId();
            token = DAQUtils.getTicket();
        } catch (Exception ex) {
        }

        try {
            // The fourth argument is null here, whereas updateUserInfoWithToken passes the UUID
            // token in that position to nativeUpdate2.
            SecurityLib.nativeUpdate(uid, phone, token, null);
        } catch (Throwable e) {
        }
    }

    public static void updateUserInfoWithToken() {
        String phone = "";
        String uid = "";
        String token = "";
        String uuid_token = "";

        try {
            phone = DAQUtils.getUserPhone();
            uid = DAQUtils.getUserId();
            token = DAQUtils.getTicket();
            uuid_token = UuidTokenHelper.getInstance().getToken();
        } catch (Throwable ex) {
        }

        try {
            SecurityLib.nativeUpdate2(uid, phone, token, uuid_token);
        } catch (Throwable ex) {
        }
    }

}

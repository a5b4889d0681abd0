package com.didi.sdk.foundation.tools;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** App-local broadcasts, through LocalBroadcastManager. */
public final class BroadcastUtil {

    private BroadcastUtil() {
    }

    public static void registerReceiver(BroadcastReceiver receiver, String action) {
        LocalBroadcastManager.getInstance(AppEnvironment.getAppContext()).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void sendBroadcast(String action) {
        LocalBroadcastManager.getInstance(AppEnvironment.getAppContext()).sendBroadcast(new Intent(action));
    }
}

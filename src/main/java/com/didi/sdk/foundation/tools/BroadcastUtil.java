/*
 * Sends and registers for broadcasts inside the app's own process through the
 * LocalBroadcastManager of AppEnvironment's context. Several methods are aliases: register,
 * unregister and sendLocalBroadcast forward to registerReceiver, unregisterReceiver and
 * sendBroadcast.
 */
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
        // Each registration here filters on a single action; the IntentFilter overload takes a
        // filter with several.
        LocalBroadcastManager.getInstance(AppEnvironment.getAppContext()).registerReceiver(receiver, new IntentFilter(action));
    }

    public static void sendBroadcast(String action) {
        LocalBroadcastManager.getInstance(AppEnvironment.getAppContext()).sendBroadcast(new Intent(action));
    }

    /** Builds the broadcast's intent from a bare one of its action. */
    public interface Created<T> {
        /**
         * Receives a new Intent holding only the action and returns the intent that is sent, which
         * may be the same object with extras added.
         */
        T outcome(T intent);
    }

    public static void sendBroadcast(String action, Created<Intent> created) {
        // The returned intent is sent as it is, so its action is whatever the callback left in
        // place.
        send(created.outcome(new Intent(action)));
    }

    public static void sendLocalBroadcast(String action, Created<Intent> created) {
        sendBroadcast(action, created);
    }

    public static void send(Intent intent) {
        // Delivery stays within this process; receivers registered with the system Context do not
        // see these intents.
        LocalBroadcastManager.getInstance(AppEnvironment.getAppContext()).sendBroadcast(intent);
    }

    public static void register(BroadcastReceiver receiver, String action) {
        registerReceiver(receiver, action);
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(AppEnvironment.getAppContext()).registerReceiver(receiver, filter);
    }

    public static void unregister(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(AppEnvironment.getAppContext()).unregisterReceiver(receiver);
    }
}

package com.didi.sdk.business.core.carstatus.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.didi.sdk.business.core.carstatus.api.model.InterceptParam;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.serving.OrderStateContext;
import rz.ImplementsInterface;

/**
 * The driver's shift state: online after start-off, offline after end-off. The state is kept in
 * preferences, so after a restart it is read back and handed to the listeners registered at start
 * as restored. An end-off asked for while an order is served waits (isEndOffRequested) until it is
 * forced, as the order filter does.
 */
@ImplementsInterface(OnlineStateBusinessServiceProvider.class)
public class OnlineStateBusinessServiceProviderImpl implements OnlineStateBusinessServiceProvider {

    /**
     * Renaming the file or the key loses the stored state, which then reads back as offline.
     */
    private static final String PREFS_NAME = "online_state";
    private static final String KEY_ONLINE = "is_online";

    /**
     * Copy-on-write, so a listener may register or unregister during a callback loop; each loop
     * walks a snapshot.
     */
    private final List<OnlineStateListener2> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean endOffRequested;
    private volatile boolean performingEndOff;

    public OnlineStateBusinessServiceProviderImpl() {
        // Posted instead of run now, so listeners registered in the same main-thread task as the
        // construction still get the restored state.
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean online = isOnline();
            for (OnlineStateListener2 listener : listeners) {
                listener.onOnlineStateRestored(online);
            }
        });
    }

    private static SharedPreferences prefs() {
        return HHDriverApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isOnline() {
        // With nothing stored, the driver is offline.
        return prefs().getBoolean(KEY_ONLINE, false);
    }

    @Override
    public void endOff(EndOffParams params) {
        // A non-forced end-off while serving only marks the request; forceOffline skips this wait.
        if (!params.force && OrderStateContext.getInstance().isServing()) {
            endOffRequested = true;
            return;
        }
        goOffline();
    }

    @Override
    public void startOff() {
        // A start-off cancels any end-off still waiting.
        endOffRequested = false;
        // Read before the write, so changed is true only on an offline-to-online switch.
        boolean changed = !isOnline();
        // apply updates the in-memory value at once, so isOnline reads true right away even though
        // the disk write comes later.
        prefs().edit().putBoolean(KEY_ONLINE, true).apply();
        // onStartOff goes first: a listener waiting for the start-off stops at the first callback.
        for (OnlineStateListener2 listener : listeners) {
            listener.onStartOff(changed, null);
        }
        if (changed) {
            for (OnlineStateListener2 listener : listeners) {
                listener.onOnlineStateChanged(true);
            }
        }
    }

    @Override
    public void requestStartOff() {
        // Starts at once; listeners get onStartOff before this returns.
        startOff();
    }

    @Override
    public void goOffline() {
        // True for the whole round of callbacks, so listeners can see that an end-off is under
        // way.
        performingEndOff = true;
        endOffRequested = false;
        boolean changed = isOnline();
        prefs().edit().putBoolean(KEY_ONLINE, false).apply();
        // onEndOff fires even when the driver was already offline.
        for (OnlineStateListener2 listener : listeners) {
            listener.onEndOff(false, null);
        }
        if (changed) {
            for (OnlineStateListener2 listener : listeners) {
                listener.onOnlineStateChanged(false);
            }
        }
        performingEndOff = false;
    }

    /** No business response in the program carries online-status data that this module reads. */
    @Override
    public boolean checkStatus(@Nullable Object data) {
        return false;
    }

    /** The intercept model holds no dialog content (only the pickup state), so there is nothing to show. */
    @Override
    public boolean intercept(InterceptParam param) {
        return false;
    }

    @Override
    public boolean isEndOffRequested() {
        return endOffRequested;
    }

    @Override
    public boolean isPerformingEndOff() {
        return performingEndOff;
    }

    @Override
    public void registerListener(OnlineStateListener2 listener) {
        // Keeps a listener from being added twice and so notified twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(OnlineStateListener2 listener) {
        listeners.remove(listener);
    }
}

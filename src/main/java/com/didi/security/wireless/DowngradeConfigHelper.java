/*
 * Requests a downgrade decision from native code on a new thread and hands one DowngradeConfig to
 * the callback, racing the request against a two-second timer that delivers an all-false default.
 * A per-call AtomicBoolean decides the race: whichever side sets it first calls back, and the
 * other does nothing. The callback therefore runs on the Timer thread or on the request thread,
 * not on the caller's.
 */
package com.didi.security.wireless;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DowngradeConfigHelper { 
    public interface IDowngradeConfigCallback {
        void onConfigLoaded(DowngradeConfig config);
    }

    // Only the first of the timeout and the request delivers a result.
    public static volatile boolean claimed = false;
    /**
     * The flag is reset by each fetch, so each fetch delivers one result.
     */
    public static boolean claimOnce() {
        return tryClaim();
    }
    public static boolean tryClaim() {
        // Double-checked: the unsynchronized read skips the lock once claimed is set, and the
        // second read inside the lock lets only one caller flip it and get true.
        if (!claimed) synchronized(DowngradeConfigHelper.class) {
            if (!claimed) {
                claimed = true;
                return true;
            }
        }
        return false;
    }

    public static void fetchDowngradeConfig(final Context context, final IDowngradeConfigCallback callback) {
        claimed = false;
        // Each call gets its own flag and timer, so separate fetches deliver independently.
        final AtomicBoolean delivered = new AtomicBoolean(false);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Fires after two seconds; if it wins, the caller gets a config with both flags
                // false.
                if (delivered.compareAndSet(false, true))
                    callback.onConfigLoaded(new DowngradeConfig());
            }
        }, 2 * 1000);
        
        new Thread() {
            @Override
            public void run() {
                String response = null;
                try {
                    long beginTime = System.currentTimeMillis();
                    response = SecurityLib.nativeSyncRequestDowngradeConfig(context);
                    // Reporting depends on the persisted toggle flag; an empty response is
                    // reported with code 1 and the native error text, otherwise code 0 and an
                    // empty error.
                    if (DowngradeApolloHelper.isDowngradeLogEnabled()) {
                        boolean emptyConf = TextUtils.isEmpty(response);
                        long timecost = System.currentTimeMillis() - beginTime;
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("code", emptyConf ? 1 : 0);
                        params.put("error", emptyConf ? SecurityLib.nativeGetDowngradeApiError() : "");
                        params.put("time", timecost);
                        params.put("data", response);
                        Omega.trackEvent("tech_wsg_downgrade_config", params);
                    }
                } catch (Throwable ex) {
                }
                
                // Losing here means the timer already delivered the default, so the response is
                // dropped.
                if (!delivered.compareAndSet(false, true))
                    return;
                // Cancelling stops the pending timeout and ends the Timer's thread.
                timer.cancel();
                
                DowngradeConfig config = new DowngradeConfig();
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // Expects an outer object whose "data" object holds a "data" string:
                        // {"data":{"data":"0"}} sets downgradeSdk, "1" sets downgradeLog, and any
                        // other value or a parse error leaves both false.
                        if (json.has("data")) {
                            JSONObject data = json.getJSONObject("data");
                            if (data != null) {
                                String flag = data.getString("data");
                                if ("0".equals(flag))
                                    config.downgradeSdk = true;
                                else if ("1".equals(flag))
                                    config.downgradeLog = true;
                            }
                        }
                    } catch (Throwable ex) {
                    }
                }
                callback.onConfigLoaded(config);
            }
        }.start();
    }
}

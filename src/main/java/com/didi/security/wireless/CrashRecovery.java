/*
 * Counts app starts in private preferences and, once the count is high enough, wipes the cached
 * SDK configuration and the saved downgrade toggle file. recordCrash is the entry point: it either
 * increments the counter and schedules its removal on the main looper, or calls recover and later
 * reports the count as a tracking event. recover runs at most once per process, guarded by the
 * static recoveryDone flag.
 */
package com.didi.security.wireless;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public class CrashRecovery {
    public final String   prefsName      = "wsg_crash_recovery";
    public final String   crashTimesKey  = "wsg_crash_times";

    public SharedPreferences prefs = null;

    public Context context = null;
    public static volatile boolean recoveryDone = false;

    
    public CrashRecovery(Context context) {
        this.context = context;
        this.prefs = openPreferences(context, prefsName);
    }

    public final SharedPreferences openPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    
    // The counter is cleared five seconds after each start; once five starts
    // have not been cleared, the cached configuration is wiped.
    public void recordCrash() {
        if (prefs == null)
            return;
        
        // A missing key reads as 0, so the first start stores 1 and the fifth stores 5; only the
        // sixth call without a clear reads 5 and takes this branch.
        final int crashTimes = prefs.getInt(crashTimesKey, 0);
        if (crashTimes >= 5) {
            recover();
            Handler handler = new Handler(Looper.getMainLooper());
            // crashTimes is captured as final, so the event reports the count read before recover
            // removed it from the preferences.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("crash_times", crashTimes);
                    Omega.trackEvent("tech_wsg_crash_recovery", params);
                }
            }, 5 * 1000);
            return;
        }
        
        // commit writes synchronously, so the incremented count is on disk before any crash in the
        // next five seconds.
        prefs.edit().putInt(crashTimesKey, crashTimes + 1).commit();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                prefs.edit().remove(crashTimesKey).commit();
            }
        }, 5 * 1000);
    }

    
    public void recover() {
        if (recoveryDone)
            return;
        
        // Clearing both the SDK configuration and the downgrade toggle file means the next load
        // falls back to defaults.
        clearSdkConf(context);
        DowngradeApolloHelper.deleteConfigFile(context);
        
        if (prefs != null)
            prefs.edit().remove(crashTimesKey).commit();
        
        // The flag is static, so later CrashRecovery instances in the same process skip recovery
        // as well.
        recoveryDone = true;
    }

    public final void clearSdkConf(Context context) {
        SharedPreferences prefs = openPreferences(context, "wsgsdk");
        if (prefs != null)
            prefs.edit().remove("wsg_conf").commit();
    }
}

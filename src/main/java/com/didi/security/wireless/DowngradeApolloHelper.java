/*
 * Persists a remote SDK downgrade toggle as a small JSON file in app-private storage and exposes
 * its four flags through static getters. init first loads what the previous run saved into the
 * shared volatile config, then five seconds later on a Timer thread fetches the toggle and
 * overwrites the file. The new values are read only by a later loadConfig call, so each run acts
 * on the toggle saved by an earlier one. Every I/O and JSON failure is swallowed; on a failed load
 * all flags stay false.
 */
package com.didi.security.wireless;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DowngradeApolloHelper {
    /**
     * All four flags default to false, which is what callers see when the file is missing or
     * unreadable.
     */
    public static class DowngradeApolloConfig {
        public boolean sdkDowngrade = false;
        public boolean downgradeLog = false;
        public boolean reportLog    = false;
        public boolean collectLog   = false;
    }
    
    public static final String CONFIG_FILE = "wsg_downgrade_apollo";
    /**
     * Null until init runs; until then every getter below returns false.
     */
    public static volatile DowngradeApolloConfig config = null;

    public static void init(final Context context) {
        config = loadConfig(context, CONFIG_FILE);
        Timer timer = new Timer();
        // Runs once on the Timer's background thread; it rewrites the file but does not replace
        // config in this process.
        timer.schedule(new TimerTask() {
            public void run() {
                IToggle toggle = Apollo.getToggle("wsg_sdk_downgrade_new", false);
                saveToggleConfig(context, toggle, CONFIG_FILE);
            }
        }, 5 * 1000);
    }

    public static DowngradeApolloConfig loadConfig(Context context, String file) {
        DowngradeApolloConfig ret = new DowngradeApolloConfig();
        
        String content = readFile(context, file);
        // readFile returns an empty string when the file does not exist, so a first run skips
        // parsing and keeps the defaults.
        if (!TextUtils.isEmpty(content)) {
            // Keys absent from the JSON read as false through optBoolean; content that is not
            // valid JSON fails in the constructor and leaves every flag false.
            try {
                JSONObject json = new JSONObject(content);
                ret.sdkDowngrade = json.optBoolean("wsg_sdk_downgrade_new", false);
                ret.downgradeLog = json.optBoolean("downgrade_log_new", false);
                ret.reportLog    = json.optBoolean("report_log_new", false);
                ret.collectLog   = json.optBoolean("collect_log_new", false);
            } catch (Throwable ex) {
            }
        }
        
        return ret;
    }

    public static void saveToggleConfig(Context context, IToggle toggle, String file) {
        writeToggleConfig(context, toggle, file);
    }

    public static void writeToggleConfig(Context context, IToggle toggle, String file) {
        try {
            boolean sdkDowngrade = false;
            boolean downgradeLog = false;
            boolean reportLog = false;
            boolean collectLog = false;
            
            // A null or disallowed toggle still writes all four keys as false, so a downgrade
            // saved by an earlier run is overwritten rather than kept.
            if (toggle != null) {
                sdkDowngrade = toggle.allow();
                if (sdkDowngrade) {
                    IExperiment experiment = toggle.getExperiment();
                    if (experiment != null) {
                        // A parameter counts as enabled only when it equals 1, so 2 or the default
                        // 0 both give false; these are read only when the downgrade itself is
                        // allowed.
                        downgradeLog = 1 == experiment.getParam("downgrade_log_new", 0);
                        reportLog    = 1 == experiment.getParam("report_log_new", 0);
                        collectLog   = 1 == experiment.getParam("collect_log_new", 0);
                    }
                }
            }
            
            // The keys match those read in loadConfig, so a written file loads back into the same
            // flags.
            JSONObject json = new JSONObject();
            json.put("wsg_sdk_downgrade_new", sdkDowngrade);
            json.put("downgrade_log_new", downgradeLog);
            json.put("report_log_new", reportLog);
            json.put("collect_log_new", collectLog);
            
            writeFile(context, file, json.toString());
        } catch (Throwable ex) {
        }
    }

    public static String readFile(Context context, String name) {
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        InputStreamReader irs = null;
        BufferedReader reader = null;

        try {
            fis = context.openFileInput(name);
            irs = new InputStreamReader(fis);
            reader = new BufferedReader(irs);
            
            String line = null;
            // A newline is appended after every line, so the result gains a trailing newline,
            // which JSON parsing tolerates.
            while ((line = reader.readLine()) != null)
                sb.append(line).append("\n");
            
            fis.close();
        } catch (Throwable ex) {
        } finally {
            // Each stream is closed in its own try, so one failing close does not skip the others.
            if (reader != null)
                try {
                    reader.close();
                } catch (Throwable ex) {
                }

            if (irs != null)
                try {
                    irs.close();
                } catch (Throwable ex) {
                }

            if (fis != null)
                try {
                    fis.close();
                } catch (Throwable ex) {
                }
        }
        
        return sb.toString();
    }

    public static void writeFile(Context context, String name, String content) {
        FileOutputStream fis = null;

        try {
            // MODE_PRIVATE replaces any existing file rather than appending to it.
            fis = context.openFileOutput(name, Context.MODE_PRIVATE);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            fis.write(content.getBytes());
        } catch (Throwable ex) {
        } finally {
            if (fis != null)
                try {
                    fis.close();
                } catch (Throwable ex) {
                }
        }
    }

    
    public static void deleteConfigFile(Context context) {
        try {
            // getFilesDir is where openFileOutput and openFileInput keep named files, so this
            // removes the file they use; a missing file only makes delete return false.
            File file = new File(context.getFilesDir(), CONFIG_FILE);
            file.delete();
        } catch (Throwable ex) {
        }
    }

    
    /**
     * Each getter reads the snapshot that init loaded and answers false while config is null.
     */
    public static boolean isSdkDowngradeEnabled() {
        if (config == null)
            return false;
        
        return config.sdkDowngrade;
    }
    
    public static boolean isDowngradeLogEnabled() {
        if (config == null)
            return false;
        return config.downgradeLog;
    }
    
    public static boolean isReportLogEnabled() {
        if (config == null)
            return false;
        return config.reportLog;
    }
    
    public static boolean isCollectLogEnabled() {
        if (config == null)
            return false;
        return config.collectLog;
    }
}

/*
 * Stores two report settings in a private SharedPreferences file named key_report: a last-modify
 * string for fetched config and the time of the first camera-permission request. The static
 * getters and setters all go through getInstance, which creates one shared object on first use and
 * returns that same object afterwards, whatever context is passed.
 */
package app.report;

import android.content.Context;
import android.content.SharedPreferences;

public class ReportPreferences {
    public final SharedPreferences prefs;

    public static final String fetchConfigLastModifyKey = "fetch_config_last_modify";
    public static final String prefsFileKey = "key_report";
    public static final String firstTimeRequestCamPerKey = "first_time_request_cam_per";

    public static String getFetchConfigLastModify(Context context) {
        // Returns an empty string when nothing was saved.
        return getInstance(context).prefs.getString(fetchConfigLastModifyKey, "");
    }

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a read
     * straight after sees the new value.
     */
    public static void setFirstTimeRequestCamPer(Context context, long timestamp) {
        getInstance(context)
                .prefs
                .edit()
                .putLong(firstTimeRequestCamPerKey, timestamp)
                .apply();
    }

    /**
     * 0 means no timestamp has been stored.
     */
    public static long getFirstTimeRequestCamPer(Context context) {
        return getInstance(context)
                .prefs
                .getLong(firstTimeRequestCamPerKey, 0L);
    }

    public static void setFetchConfigLastModify(Context context, String lastModify) {
        getInstance(context)
                .prefs
                .edit()
                .putString(fetchConfigLastModifyKey, lastModify)
                .apply();
    }

    public static ReportPreferences instance;

    /**
     * The method lock on the class already serialises callers, so the first call creates the
     * instance and later calls reuse it.
     */
    public static synchronized ReportPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportPreferences.class) {
                if (instance == null) {
                    instance = new ReportPreferences(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only the SharedPreferences handle is kept, not the context itself.
     */
    public ReportPreferences(Context context) {
        prefs = context.getSharedPreferences(prefsFileKey, Context.MODE_PRIVATE);
    }
}

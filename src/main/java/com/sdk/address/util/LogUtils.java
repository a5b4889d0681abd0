package com.sdk.address.util;

import android.content.Context;

import map.poi.PoiUtils;

/** Log and size helpers of the address widgets, on PoiUtils' debug log and dp conversion. */
public class LogUtils {

    public static void log(String tag, String msg) {
        // Output follows PoiUtils' debug log rules.
        PoiUtils.logDebug(tag, msg);
    }

    public static int dpToPx(Context context, float dp) {
        return PoiUtils.dpToPx(context, dp);
    }
}

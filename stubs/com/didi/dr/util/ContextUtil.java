// Stand-in for the device-risk SDK's context helper: the application context of a context.
package com.didi.dr.util;

import android.content.Context;

public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context getAppContext(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}

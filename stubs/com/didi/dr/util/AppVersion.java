// Stand-in for the device-risk SDK's version helper: the app's version name and code from the package manager.
package com.didi.dr.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppVersion {
    private AppVersion() {
    }

    /** [0] the version name, [1] the version code; "" for what cannot be read. */
    @SuppressWarnings("deprecation")
    public static String[] getVersionInfo(Context context) {
        String[] info = {"", ""};
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info[0] = pi.versionName == null ? "" : pi.versionName;
            info[1] = String.valueOf(pi.versionCode);
        } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
        }
        return info;
    }
}

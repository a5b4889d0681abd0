/*
 * Maps the application's package name to a channel code string: two specific package names give
 * "2" and "3", and any other package gives "1".
 */
package app.location;

import android.content.Context;

import p30.AppInfoUtil;

public class AppChannelResolver {
    public static String resolveChannel(Context context) {
        String packageName = AppInfoUtil.getPackageName(context.getApplicationContext());
        switch (packageName) {
            case "com.sdu.didi.gsui":
                return "2";
            case "com.didi.es.psngr":
                return "3";
            default:
                return "1";
        }
    }
}

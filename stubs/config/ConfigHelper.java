// Stand-in for the capture SDK's configuration: the package and debug flag of the app it runs in.
package config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class ConfigHelper {
    public final String packageName;
    public final boolean debuggable;

    private ConfigHelper(String packageName, boolean debuggable) {
        this.packageName = packageName;
        this.debuggable = debuggable;
    }

    public static ConfigHelper build(Context context) {
        return new ConfigHelper(context.getPackageName(),
                (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }
}

// Stand-in for the SDK's app-version helper: the version code comes from the PackageManager.
package appversion;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersionHelper {
    private AppVersionHelper() {
    }

    /** The app's version code, or -1 when the package cannot be read. */
    public static long getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}

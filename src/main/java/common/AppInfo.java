package common;

import androidx.annotation.Nullable;

/**
 * The running app's identity.
 */
public final class AppInfo {
    private AppInfo() {
    }

    /**
     * The package name of the running app.
     */
    @Nullable
    public static String getPackageName() {
        // May return null.
        return com.didi.sdk.business.api.AppInfo.getInstance().getPackageName();
    }
}

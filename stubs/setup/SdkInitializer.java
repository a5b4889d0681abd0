// Stand-in for the capture SDK's set-up: keeps the application context the SDK runs in.
package setup;

import android.content.Context;

public final class SdkInitializer {
    private static Context appContext;

    private SdkInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}

package appinfo;

import android.content.Context;

import com.didi.sdk.business.api.AppInfo;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.util.AppDeviceUtils;

/** Facts about the installed app. */
public final class AppEnv {

    private AppEnv() {
    }

    /**
     * Reads from the application instance, unlike getPackageName, which uses the context it is
     * given.
     */
    public static String getAppPackageName() {
        return HHDriverApplication.getInstance().getPackageName();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The distribution channel as a number; 0 when the channel is not numeric. */
    public static int getChannelId() {
        String channel = AppInfo.getInstance().getChannel();
        try {
            // Whitespace around the number is ignored: " 12 " gives 12, "abc" gives 0.
            return channel == null ? 0 : Integer.parseInt(channel.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The hash of the app's signing certificate, or null when it cannot be read. */
    public static String getSignature() {
        Context context = HHDriverApplication.getInstance();
        return AppDeviceUtils.getPackageSignature(context, context.getPackageName());
    }
}

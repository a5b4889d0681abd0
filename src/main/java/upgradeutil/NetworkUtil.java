package upgradeutil;

import com.peltelin.driver.app.HHDriverApplication;

/** The current network type, as the upgrade request sends it. */
public class NetworkUtil {
    public static String getNetworkType() {
        // Uses the application context, so this works from any caller once the application exists.
        return p30.NetworkUtil.getNetworkType(HHDriverApplication.getInstance());
    }
}

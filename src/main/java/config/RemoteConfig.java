package config;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** This run's remote (toggle) values for page speed, launch speed and the network config. */
public final class RemoteConfig {
    public static final String TOGGLE_PAGE_SPEED = "hhdriver_page_speed";
    public static final String TOGGLE_LAUNCH_SPEED = "hhdriver_launch_speed";
    public static final String TOGGLE_NET_CONFIG = "hhdriver_net_config";

    private RemoteConfig() {
    }

    public static boolean isPageSpeedEnabled() {
        // Each toggle is read anew on every call.
        return Apollo.getToggle(TOGGLE_PAGE_SPEED).allow();
    }

    public static boolean isLaunchSpeedEnabled() {
        return Apollo.getToggle(TOGGLE_LAUNCH_SPEED).allow();
    }

    /** The toggle's parameters as JSON text, or "" when it is off. */
    public static String getNetConfig() {
        IToggle toggle = Apollo.getToggle(TOGGLE_NET_CONFIG);
        if (!toggle.allow()) {
            return "";
        }
        // Only the experiment's "params" object is returned; a missing or non-object params also
        // gives "".
        Object params = toggle.getExperiment().toJson().optJSONObject("params");
        return params != null ? params.toString() : "";
    }
}

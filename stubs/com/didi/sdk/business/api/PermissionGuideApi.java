// Stand-in for the host SDK's permission-guide switch.
package com.didi.sdk.business.api;

/** Whether the app may guide the driver to grant permissions (setting "permission_guide_enabled", on by default). */
public final class PermissionGuideApi {
    private static final PermissionGuideApi INSTANCE = new PermissionGuideApi();

    private PermissionGuideApi() {
    }

    public static PermissionGuideApi getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return HostSettings.getBoolean("permission_guide_enabled", true);
    }
}

// Stand-in for the host SDK's business config: the driver's business line and car level, from the host settings.
package com.didi.sdk.business.api;

/** The business id (setting "business_id", 0 when unset) and car level (setting "car_level", "" when unset). */
public final class BusinessConfig {
    private static final BusinessConfig INSTANCE = new BusinessConfig();

    private BusinessConfig() {
    }

    public static BusinessConfig getInstance() {
        return INSTANCE;
    }

    public int getBusinessId() {
        try {
            return Integer.parseInt(HostSettings.get("business_id", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String carLevel() {
        return HostSettings.get("car_level", "");
    }
}

// Stand-in for the host SDK's config-service types.
package com.didi.sdk.business.api;

import java.util.Map;

/** The server's config types. */
public final class ConfigServiceProvider {
    private ConfigServiceProvider() {
    }

    /** A URL the app calls back after an API call, with its parameters. */
    public static class ApiCallbackInfo {
        public String callbackUrl;
        public Map<String, Object> callbackParam;
    }
}

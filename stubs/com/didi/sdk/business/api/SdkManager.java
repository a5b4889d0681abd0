// Stand-in for the host SDK's face-SDK manager: the face SDK's host, app id and reporter.
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

/** The configuration the face-verification SDKs are started with. */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private final Config config = new Config();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /** The face service host (setting "face_host"); "" leaves the SDK's own host in place. */
        public String getHost() {
            return HostSettings.get("face_host", "");
        }

        public String getAppId() {
            return AppInfo.getInstance().getAppId();
        }

        /** The host installs no reporter of verification results. */
        @Nullable
        public Reporter getReporter() {
            return null;
        }
    }

    /** Where verification outcomes are reported. */
    public interface Reporter {
        void reportSession(int bizCode, int code, @Nullable String sessionId);

        void reportFailure(int bizCode, @Nullable String sessionId, FaceContract.FaceResult result);

        void reportResult(@Nullable String orderId, int code, @Nullable String greatId);
    }
}

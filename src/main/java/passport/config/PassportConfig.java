/*
 * Compile-time constants for a release build with debugging off, plus an API package name and two
 * channel codes.
 */
package passport.config;

public final class PassportConfig {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String API_PACKAGE = "com.didi.sdk.business.passport.api";

    public static final String CHANNEL_HH = "hh";

    public static final String CHANNEL_KF = "kf";
}

/*
 * Fixed build metadata for the SDK: version name and code, a release build type, an empty flavor
 * suffix, debug off, and a package identifier, with a deprecated alias holding the same
 * identifier.
 */
package app.challenge;

/**
 * SDK build-time constants.
 */
public final class SdkConstants {
    public static final String VERSION_NAME = "1.0.30";
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_SUFFIX = "";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_ID = "com.didichuxing.security.challenge";

    @Deprecated
    public static final String LEGACY_PACKAGE = "com.didichuxing.security.challenge";
}

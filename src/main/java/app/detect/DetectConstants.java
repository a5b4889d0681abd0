/*
 * Holds fixed build and identity constants: vendor, build type, version code and name, debug flag
 * and the security package name.
 */
package app.detect;

public final class DetectConstants {
    public static final String VENDOR = "example";
    public static final String BUILD_TYPE = "release";
    public static final int CODE_VERSION = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
    public static final String SECURITY_PACKAGE = "com.example.security.face";

    /**
     * Carries the same string as SECURITY_PACKAGE.
     */
    @Deprecated
    public static final String LEGACY_SECURITY_PACKAGE = "com.example.security.face";
}

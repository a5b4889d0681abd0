/*
 * Compile-time constants that mark the build as release and not debug.
 */
package flp.sdk.config;

public final class FlpBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.flp";
}

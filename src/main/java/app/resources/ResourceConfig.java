/*
 * Holds fixed constants for the resources module: its package, a short prefix and tag, and release
 * build flags.
 */
package app.resources;

public final class ResourceConfig {
    public static final String resourcePackage = "com.kf.sdk.resources";
    public static final String sdkPrefix = "kf";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
    public static final String resourceTag = "hh";
}

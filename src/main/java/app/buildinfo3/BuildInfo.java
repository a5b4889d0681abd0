/*
 * Compile-time build constants: strict and debug modes off, release build type, a channel name and
 * the library package.
 */
package app.buildinfo3;

public final class BuildInfo {
    public static final boolean strictMode = false;
    public static final boolean debugEnabled = false;
    public static final String buildType = "release";
    public static final String channel = "honghu";
    public static final String libraryPackage = "com.didi.map.mapbase";

}

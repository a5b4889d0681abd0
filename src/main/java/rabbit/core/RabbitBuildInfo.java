/*
 * Constants for this library build: debug off, release type, version and package name.
 */
package rabbit.core;

public final class RabbitBuildInfo {
    public static final boolean debugEnabled = false;
    public static final String version = "0.0.0.1.24";
    public static final String libraryPackage = "com.didiglobal.rabbit";

    public static final String buildType = "release";
}

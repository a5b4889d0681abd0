/*
 * Holds compile-time constants describing the library build: a version string, a debug flag, the
 * build type, a package name and a log level.
 */
package jalvevan;

public final class LibraryInfo
{
    public static final String VERSION = "1.1.3";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_SUFFIX = "";
    public static final String PACKAGE_NAME = "com.didi.aoe.library.logging";
    public static final int LOG_LEVEL = 3;
}

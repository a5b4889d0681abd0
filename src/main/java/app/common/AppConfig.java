/*
 * Build-time constants for this module: a release build type with debugging off, version name 1.0
 * and version code 1.
 */
package app.common;

public final class AppConfig {

    public static final boolean DEBUG = false;
    public static final String EMPTY_SUFFIX = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.example.util";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0";

    public static final int VERSION_CODE = 1;
}

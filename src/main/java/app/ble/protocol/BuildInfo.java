/*
 * Compile-time build constants for a release build with debugging off, version code 1 and version
 * name 1.0.
 */
package app.ble.protocol;

public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.didi.bluetooth.protocol";
    public static final String VERSION_NAME = "1.0";
    public static final String FLAVOR = "";
}

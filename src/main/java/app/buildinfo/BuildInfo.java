/*
 * Fixed build constants: a release build with debugging off, version code 1 named 1.0, and an
 * application id with an empty suffix.
 */
package app.buildinfo;

public final class BuildInfo {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID_SUFFIX = "";
    public static final String APPLICATION_ID = "com.didi.drivingrecorder.net";
}

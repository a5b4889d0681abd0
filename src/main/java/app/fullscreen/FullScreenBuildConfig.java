package app.fullscreen;

/**
 * This class provides FullScreenSDK build config
 */
public final class FullScreenBuildConfig {

    /**
     * version code of current SDK
     */
    public static final int VERSION_CODE = 1;

    /**
     * The package name of FullScreenSDK Library.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.example.map.sdk.fullscreen";

    /**
     * build config field of DEBUG
     */
    public static final boolean DEBUG = false;

    /**
     * build config field of BUILD_TYPE
     */
    public static final String BUILD_TYPE = "release";

    /**
     * empty build config value
     */
    public static final String EMPTY = "";

    /**
     * version name of current SDK
     */
    public static final String VERSION_NAME = "1.0";
}

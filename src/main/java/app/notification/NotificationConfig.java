package app.notification;

/**
 * Configuration constants for the Notification feature.
 *
 * <p>This class provides build-time configuration and constants
 * for the notification functionality.
 */
public final class NotificationConfig {

    /**
     * Library package identifier.
     */
    public static final String LIBRARY_PACKAGE = "com.didi.support.notification";

    /**
     * Build type identifier.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Debug mode flag.
     */
    public static final boolean DEBUG = false;

    /**
     * Empty tag constant.
     */
    public static final String EMPTY_TAG = "";

    /**
     * Build version code.
     */
    public static final int versionCode = 1;

    /**
     * Build version name.
     */
    public static final String versionName = "1.0";
}

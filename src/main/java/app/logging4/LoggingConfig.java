package app.logging4;

/**
 * Configuration constants for the Logging feature.
 *
 * <p>This class provides build-time configuration and constants
 * for the logging functionality.
 */
public final class LoggingConfig {

    /**
     * Library package identifier.
     */
    public static final String LIBRARY_PACKAGE = "com.didi.sdk.logging.api";

    /**
     * Debug mode flag.
     */
    public static final boolean DEBUG = false;

    /**
     * Build type identifier.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Version name placeholder.
     */
    public static final String VERSION_PLACEHOLDER = "$project.VERSION";
}

/*
 * Holds compile-time constants for the address library: the build type, the package name, a
 * database name and two debug switches that are off.
 */
package address;

/**
 * the application constants
 */
public final class AddressConstants {
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE = "com.sdk.address";
    public static final String REC_SUG_DB_NAME = "map_rec_sug_db";

    public static final boolean DEBUG = false;
    public static final boolean LOG_ENABLE = false;
}

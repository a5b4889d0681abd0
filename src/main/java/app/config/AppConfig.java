/*
 * Holds fixed build and identity constants as compile-time static finals, which the compiler can
 * inline into code that reads them.
 */
package app.config;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.qiyi.xhook";

    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /**
     * Kept alongside APPLICATION_ID with an identical value.
     */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.qiyi.xhook";

    public static final String EMPTY = "";
}

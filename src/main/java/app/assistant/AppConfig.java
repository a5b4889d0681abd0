/*
 * Compile-time constants for the client: debug flag, version code and name, build type, client
 * type, package name, API version and service addresses.
 */
package app.assistant;

public final class AppConfig {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.557";

    //debug状态获取值（debug/release）
    public static final String BUILD_TYPE = "release";

    public static final String CLIENT_TYPE = "driver";

    public static final String EMPTY_VALUE = "";

    public static final String PACKAGE_NAME = "com.didi.map.sdk.assistant";

    public static final String API_VERSION = "1.0";

    public static final String BASE_URL = "https://poi.map.example";

    /**
     * POI_URL is tied to BASE_URL, so changing the base address also moves the POI endpoint.
     */
    public static final String POI_URL = BASE_URL;

}

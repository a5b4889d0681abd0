/*
 * Compile-time constants describing this module's build; as static final primitives and strings,
 * they are inlined into code that reads them.
 */
package immersive;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "";
    public static final String PACKAGE_NAME = "com.didi.sdk.immersive"; // 模块(包)名
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}

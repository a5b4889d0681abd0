/*
 * Compile-time constants describing this library build, fixed as a non-debug release, plus a -1
 * sentinel for IDs that have not been set.
 */
package app.location;

public final class BuildInfo {

    /** 版本号 */
    public static final String VERSION_NAME = "0.01.037.3";

    /** 构建类型 */
    public static final String BUILD_TYPE = "release";

    /** 后缀 */
    public static final String SUFFIX = "";

    /** 库组件包名 */
    public static final String LIBRARY_PACKAGE = "com.didi.loc.business";

    /** 是否 debug 版本 */
    public static final boolean DEBUG = false;

    public static final int UNSET_ID = -1;
}

/*
 * Constants for a release build: debug off, version one, an empty-string constant and the
 * application identifier.
 */
package app.userinfo;

public final class AppConfig {
    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0.0";

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY = "";

    public static final String APPLICATION_ID = "com.maprepo.settinguserinfo";

}

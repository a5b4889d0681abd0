package app.build4;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String LIB_NAME = "xcrash.lib";
}

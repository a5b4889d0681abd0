package app.config2;

/**
 * Automatically generated class, don't modify!
 */
public final class BuildConfig {
    public static final String applicationId = "com.example.mapapp";
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String flavor = "";
    public static final int noValue = -1;
    public static final String versionName = "";
}

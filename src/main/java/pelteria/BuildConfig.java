package pelteria;

public final class BuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final int DEFAULT_LIMIT = 8;
    public static final String VERSION_NAME = "1.0.16";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String APPLICATION_ID = "com.didi.aoe.bankocr";
}

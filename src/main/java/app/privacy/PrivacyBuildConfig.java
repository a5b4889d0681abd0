package app.privacy;

/**
 * This class provide PrivacySDK build config
 */
public final class PrivacyBuildConfig {

    /**
     * package name of Library
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.example.privacy";

    /**
     * build config field of DEBUG
     */
    public static final boolean DEBUG = false;

    /**
     * build config field of BUILD_TYPE
     */
    public static final String BUILD_TYPE = "release";
}

/*
 * Fixed build constants for a release build: debugging off, package identifiers, an empty flavor,
 * and version code and name.
 */
package app.codes;

public final class SecurityBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.security.hmverify";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.example.security.hmverify";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.6";
}

/*
 * Compile-time constants describing a release, non-debug build with version code 1 and version
 * name 1.0.
 */
package app.config6;

public final class SdkBuildConfig {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.didi.yunshanfusdk";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR_NAME = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}

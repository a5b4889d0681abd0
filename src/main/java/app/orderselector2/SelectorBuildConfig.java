/*
 * Fixed build constants for the order selector module: a release build with DEBUG off, plus its
 * application ID, flavor and channel code.
 */
package app.orderselector2;

public final class SelectorBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.didi.sdk.business.core.orderselector";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "hh";

  public static final String CHANNEL_CODE = "kf";
}

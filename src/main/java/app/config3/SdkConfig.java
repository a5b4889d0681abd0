/*
 * Holds build constants. Because they are static final strings and primitives, they are inlined at
 * compile time, so callers must be rebuilt after any value changes.
 */
package app.config3;

/**
 * an helper class contains some build-oriented info
 */
public final class SdkConfig {
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final String brand = "didi";
  public static final String version = "1.2.0";
  public static final int versionCode = 1;

  /**
   * The deprecated id holds exactly the same value as packageId below.
   */
  @Deprecated
  public static final String legacyPackageId = "com.didichuxing.security.packeid";
  public static final String packageId = "com.didichuxing.security.packeid";
}

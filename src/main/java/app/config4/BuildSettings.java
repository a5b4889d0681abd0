/*
 * Holds compile-time build constants: a debug flag, library package name and build type.
 */
package app.config4;

public final class BuildSettings {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "sdk.didi.com.sharewx";
  public static final String BUILD_TYPE = "release";
}

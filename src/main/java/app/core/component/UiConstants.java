/*
 * Holds build constants for the UI component. Callers inline these compile-time values, so
 * changing one needs a rebuild of those callers.
 */
package app.core.component;

/**
 * an helper class contains some build-oriented info
 */
public final class UiConstants {
  public static final String buildType = "release";

  public static final boolean debug = false;

  /**
   * Set to the empty string rather than null, so reading it never yields null.
   */
  public static final String extra = "";

  public static final String version = "1.0";

  public static final int versionCode = 1;

  public static final String packageId = "com.didichuxing.ui.core";
}

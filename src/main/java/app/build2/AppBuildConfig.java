package app.build2;

/**
 * This is automatically generated file. DO NOT MODIFY
 */
public final class AppBuildConfig {
  /**
   * Generated constants; regenerated on each build, so edits here are lost.
   */
  public static final String APPLICATION_ID = "com.didi.nav.driving.glide4x.adapter";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}

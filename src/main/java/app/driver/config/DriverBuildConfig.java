package app.driver.config;

/**
 * This is automatically generated file. DO NOT MODIFY
 */
public final class DriverBuildConfig {
  /**
   * Generated constants for the driver build; edits are overwritten.
   */
  public static final String APPLICATION_ID = "com.peltelin.driver";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;
}

/*
 * Holds fixed build values: a "release" build type, a package name string and debug mode switched
 * off.
 */
package app.monitor;

public final class MonitorBuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.xiaojuchefu.prism.monitor";
  public static final boolean DEBUG_MODE = false;
}

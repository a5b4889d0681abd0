/*
 * Log level codes ordered by severity, from off (0) to error (4).
 */
package app.domain;

/**
 * 日志级别
 */
public class LogLevel2 {
  public static final int levelOff = 0;
  public static final int levelDebug = 1;
  public static final int levelInfo = 2;
  public static final int levelWarn = 3;
  public static final int levelError = 4;
}

/*
 * Holds shared mutable static settings; 604800000 ms is seven days, so expireMillis equals
 * weekMillis, and updateIntervalMillis starts at one minute.
 */
package config2;

public class MapConfig {
    public static final boolean debugEnabled = false;
    public static boolean enabled;
    public static long expireMillis = 604800000;
    public static int countLimit = 200;
    public static int maxCount = 200;
    public static final long minuteMillis = 60000;
    public static long pollDelay = 10;
    public static final long shortDelay = 10;
    public static long updateIntervalMillis = minuteMillis;
    public static long weekMillis = 604800000;
}

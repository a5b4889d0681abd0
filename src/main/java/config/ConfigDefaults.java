/*
 * Holds static configuration defaults that the rest of the program shares; only defaultLimit and
 * maxHistory are final, so the others can be reassigned at runtime.
 */
package config;

public class ConfigDefaults {
    /**
     * Equals 86,400,000 ms, one day.
     */
    public static long oneDayMillis = 1 * 24 * 60 * 60 * 1000L;
    public static boolean debugMode = false;
    public static boolean enabled = true;

    public static int sampleRate = 1;
    public static int retryCount = 10;
    public static final int defaultLimit = 10;
    public static final int maxHistory = 5;
    public static int batchSize = 1;
    public static int queueSize = 10;

    public static long cacheExpiryMillis = 1 * 24 * 60 * 60 * 1000L;
}

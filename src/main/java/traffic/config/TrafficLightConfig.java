/*
 * Holds download and cache settings as public mutable fields. Most numeric fields copy a static
 * default when an instance is built, so changing a non-final static default affects only instances
 * created afterwards. The boolean flags start false and the host arrays start null.
 */
package traffic.config;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class TrafficLightConfig {

    public boolean forceUpdate = false;

    public boolean debugMode = false;

    public boolean autoClean = false;
    /**
     * 5 * 60 * 1000 = 300,000 ms, which is five minutes. The long literal keeps the product in
     * long arithmetic.
     */
    public static long defaultExpireMillis = 5 * 60 * 1000L;
    public long expireMillis = defaultExpireMillis;

    public static int defaultRetryCount = 10;
    public int retryCount = defaultRetryCount;

    public static int defaultQualityPercent = 80;
    public int qualityPercent = defaultQualityPercent;

    public static final int thresholdPercent = 95;
    public static int batchSize = 2;
    public int batchSizeValue = batchSize;

    public static int maxRetries = 10;
    public int maxRetriesValue = maxRetries;

    public static int maxFileCount = 200;
    public int maxFileCountValue = maxFileCount;

    public static int defaultConnectTimeoutMs = 20_000;
    public int connectTimeoutValueMs = defaultConnectTimeoutMs;

    public boolean compressEnabled = false;

    /**
     * minPercent and maxPercent both start at thresholdPercent, 95, so the range begins as a
     * single value.
     */
    public int minPercent = thresholdPercent;

    public int maxPercent = thresholdPercent;

    public boolean extraFlag = false;

    public static final long defaultPollIntervalMillis = 500L;
    public long pollIntervalMillis = defaultPollIntervalMillis;

    public String[] allowedHosts = null;

    public static final int defaultConcurrency = 2;
    public int concurrency = defaultConcurrency;

    public String[] blockedHosts = null;

    public String[] extraHosts = null;

    public static final long defaultBackoffMillis = 500L;
    public long backoffMillis = defaultBackoffMillis;

    /**
     * TimeUnit.DAYS.toSeconds(30) gives 30 * 86,400 = 2,592,000 seconds.
     */
    public static final long defaultCacheMaxAgeSeconds = TimeUnit.DAYS.toSeconds(30L);
    public long cacheMaxAgeSeconds = defaultCacheMaxAgeSeconds;

}

/*
 * Global, mutable static configuration for reporting, whose paths name crash, stat and config
 * endpoints: host-supplied provider hooks, upload hosts and paths, feature switches, numeric
 * limits and session state, all public fields with defaults set at class load. The only behavior
 * is addTags appending to the shared tag list, setDebugEnabled, and two record methods that
 * forward events to customEventListener when one has been assigned.
 */
package app.quality;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReportConfig {

    /**
     * The three deprecated provider hooks start null and change only by assignment from outside
     * this class.
     */
    public static LocationProvider locationProvider = null;
    public static PhoneProvider phoneProvider = null;
    public static SwitchProvider switchProvider = null;

    public static final String EMPTY = "";
    public static final String HTTPS_PREFIX = "https://";
    public static final String HTTP_PREFIX = "http://";

    /**
     * 10 * 60 * 1000 = 600,000 ms, ten minutes; the L suffix makes the product a long.
     */
    public static final long DEFAULT_TIMEOUT_MS = 10 * 60 * 1000L;
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, three mebibytes.
     */
    public static final int MAX_SIZE_BYTES = 3 * 1024 * 1024;

    /**
     * Shared list that addTags grows in call order, keeping duplicates; nothing in this class
     * removes entries.
     */
    public static List<String> tagList = new ArrayList<String>();
    public static boolean debugEnabled = false;

    @Deprecated
    public static interface SwitchProvider {
        boolean isEnabled();
    }

    @Deprecated
    public static interface LocationProvider {
        double[] getLocation();
    }

    @Deprecated
    public static interface PhoneProvider {
        String getPhone();
    }

    /**
     * Appends all given tags to tagList; a null list throws NullPointerException from addAll.
     */
    public static void addTags(List<String> tags) {
        tagList.addAll(tags);
    }

    /**
     * Each of these single-method provider interfaces has a matching static field below, and that
     * field starts null.
     */
    public static interface IdProvider {
        String getId();
    }

    public static interface StringProvider {
        String getValue();
    }

    public static interface UrlProvider {
        String getUrl();
    }

    public static interface TagsProvider {
        List<String> getTags();
    }

    public static interface TimeProvider {
        long getTime();
    }

    public static interface ExtraProvider {
        Map<String, Object> getExtras();
    }

    public static interface NameProvider {
        String getName();
    }

    /**
     * Drops the event silently while customEventListener is null, so events recorded before it is
     * assigned are lost.
     */
    public static void recordEvent(String eventName, String eventValue) {
        if (customEventListener != null) {
            customEventListener.onEvent(eventName, eventValue);
        }
    }

    /**
     * Sets only debugEnabled; debugMode and debugUploadEnabled are separate fields left unchanged.
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static interface DurationProvider {
        long getDuration();
    }

    public static interface UidProvider {
        String getUid();
    }

    public static interface CityProvider {
        int getCityId();
    }

    /**
     * Same null check as recordEvent; with a listener present, all four values pass through
     * unchanged.
     */
    public static void recordEventDetailed(String url, String stateCode, String errorCode, boolean isHitCache) {
        if (customEventListener != null) {
            customEventListener.onEventDetailed(url, stateCode, errorCode, isHitCache);
        }
    }

    public static interface UserTokenProvider {
        String getDidiToken();
    }

    public static interface DialingCodeProvider {
        String getDailingCountryCode();
    }

    public static interface CountryProvider {
        int getCountryId();
    }

    public static interface TokenProvider {
        String getToken();
    }

    public static interface LocaleProvider {
        String getLocale();
    }

    /**
     * None of these provider fields has an initializer, so each is null until assigned and any
     * reader must check it.
     */
    public static IdProvider idProvider;
    public static NameProvider nameProvider;
    public static UrlProvider urlProvider;
    public static TagsProvider tagsProvider;
    public static TimeProvider timeProvider;
    public static ExtraProvider extraProvider;
    public static StringProvider stringProvider;
    public static CityProvider cityProvider;
    public static UidProvider uidProvider;
    public static CountryProvider countryProvider;
    public static TokenProvider tokenProvider;
    public static DialingCodeProvider dialingCodeProvider;
    public static DurationProvider durationProvider;
    public static UserTokenProvider userTokenProvider;
    /**
     * Mutable version string that starts equal to ReportBuildConfig.VERSION_NAME but is not tied
     * to it.
     */
    public static String sdkVersion = "1.0";
    /**
     * Receives both record calls; it stays null, and so events are dropped, until assigned.
     */
    public static com.didichuxing.mas.sdk.quality.report.customevent.CustomEventListener customEventListener;

    /**
     * Hosts carry no scheme or path, and each path below begins with a slash.
     */
    public static String reportHost = "upload.example";
    public static String apmHost = "apm.example";
    public static String customCrashPath = "/api/crash/custom/android";

    public static String crashPath = "/api/crash/android";
    public static String statPath = "/api/stat/android";
    public static String statDebugPath = "/api/statdebug/android";
    public static String cdnPath = "/cdn/android";
    public static String syncConfigPath = "/syncconfig/android";
    public static String realtimeStatPath = "/api/realtime/stat/android";

    public static boolean configEnabled = false;

    public static String overrideHost = null;
    public static boolean autoStartEnabled = true;
    public static boolean networkEnabled = true;

    public static boolean realtimeEnabled = true;
    public static boolean cdnEnabled = true;
    public static boolean memoryEnabled = true;
    public static boolean recordEnabled = false;

    public static boolean batchEnabled = true;
    public static boolean cpuEnabled = false;

    public static boolean sampleEnabled = false;
    public static boolean compressEnabled = true;
    public static boolean fileEnabled = true;
    public static boolean nativeEnabled = false;

    public static boolean anrEnabled = false;
    public static boolean screenEnabled = false;
    public static boolean gpuEnabled = false;

    /**
     * 15,000 ms is 15 seconds.
     */
    public static long socketTimeoutMs = 15000;
    public static boolean wifiOnly = true;
    public static boolean debugUploadEnabled = false;
    /**
     * 10,000 ms is 10 seconds.
     */
    public static long sessionTimeoutMs = 10000;
    /**
     * sampleRate, sampleRatePercent and errorSampleRate are independent fields with their own
     * defaults of 1.0, 70 and 0.001.
     */
    public static float sampleRate = 1.0f;
    public static boolean debugMode = false;
    public static boolean reportEnabled = true;
    public static int uploadIntervalSec = 300;
    /**
     * 3,600,000 ms is one hour, held in an int, which tops out near 24.8 days of milliseconds.
     */
    public static int maxStorageMs = 3600000;
    /**
     * 900,000 ms is 15 minutes.
     */
    public static int sessionGapMs = 900000;
    /**
     * 604,800,000 ms is seven days, the same default as maxRetentionMs.
     */
    public static long maxCacheAgeMs = 604800000L;
    public static long maxRetentionMs = 604800000L;
    public static int threadCount = 1;
    public static boolean compressUpload = false;
    public static int batchSize = 300;
    public static int maxEventCount = 1000;
    public static int maxRetryCount = 10;
    public static int sampleRatePercent = 70;
    public static float screenHeight = 1080.0f;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, thirty minutes.
     */
    public static long pageStayTimeoutMs = 30 * 60 * 1000L;
    public static double slowThresholdMs = 300.0;
    public static double errorSampleRate = 0.001;
    public static int maxStackDepth = 50;
    /**
     * 15 * 60 * 1000 = 900,000 ms, fifteen minutes, equal to sessionGapMs.
     */
    public static long flushIntervalMs = 15 * 60 * 1000L;
    /**
     * Counted in minutes, not milliseconds, unlike the neighboring long fields.
     */
    public static long maxRetryMinutes = 6;

    /**
     * Null by default, while the three identifiers below default to the empty string.
     */
    public static String trackingId = null;

    public static String appId = "";

    public static String channel = "";

    public static String buildId = "";

    public static float batteryThreshold = 0.38f;

    public static long lastUploadTime = -1;

    public static boolean firstLaunch = false;

    public static int logLevel = 5;

    /**
     * The final modifier fixes only the array reference; its six elements can still be replaced.
     */
    public static final String[] RECORD_KEYS;

    static {
        // Three of these names, url, stateCode and errorCode, match parameters of
        // recordEventDetailed.
        RECORD_KEYS = new String[]{"url", "time", "stateCode", "errorCode", "down", "up"};
    }

    public static int maxPendingCount = 150;
    public static int maxThreadPoolSize = 10;
    public static int maxQueueSize = 10;
    public static int maxConcurrentUploads = 10;

    /**
     * 60,000 ms is one minute; the connect timeout below is 3,000 ms, three seconds.
     */
    public static long idleTimeoutMs = 60 * 1000L;
    public static long connectTimeoutMs = 3 * 1000L;
    public static int maxRecordsPerMinute = 60;
    public static long minIntervalMs = 1000L;
    public static boolean multiProcessEnabled = true;
    public static int maxBufferSize = 500;
    public static boolean lowMemory = false;
    public static boolean inBackground = false;
    public static long retryDelayMs = 1000;

    public static LocaleProvider localeProvider = null;
    public static String extraTag = EMPTY;
    /**
     * sessionId defaults to null but sessionKey to EMPTY, so readers must handle both null and
     * empty values.
     */
    public static String sessionId = null;
    public static String sessionKey = EMPTY;

    public static int sequenceNumber = 0;
    public static boolean sampling = false;
    public static boolean compressOnWifi = false;
    public static boolean encryptOnWifi = false;
    /**
     * 5 * 60 * 1000 = 300,000 ms, five minutes.
     */
    public static long cacheExpireMs = 5 * 60 * 1000L;
    /**
     * Public array of seconds that doubles each step, 5 then 10 then 20; any caller can overwrite
     * its elements.
     */
    public static int[] retryIntervalsSec = {5, 10, 20};
    /**
     * 30 * 1000 = 30,000 ms, thirty seconds.
     */
    public static long heartbeatIntervalMs = 30 * 1000L;
    public static boolean uploadOnStart = false;
    public static boolean uploadOnExit = false;
    public static boolean recordStack = true;
    public static boolean recordScreen = false;
}

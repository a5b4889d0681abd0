/*
 * Collects the fixed names and codes a security tracker uses: storage and key-value store names,
 * key strings, retry limits, status, level and state codes, feature-flag config keys and bit
 * values, and threshold ranges. Nested interfaces group related int codes, whose fields are
 * implicitly public static final. Some codes are defined from others and so share values.
 */
package app.safety;

public class TrackerConstants {
    public static final String CHARSET_NAME = "UTF-8";
    public static final String SDK_VERSION = "CJ-1.0.0";
    public static final String DEVICE_ID_PROVIDER_SUFFIX = ".provider.securitytracker.deviceid";
    public static final String DEVICE_ID_NAME = "device_id";
    /**
     * Concatenated at compile time from DEVICE_ID_NAME, giving "device_id.txt", so renaming
     * DEVICE_ID_NAME also renames the file.
     */
    public static final String DEVICE_ID_FILE_NAME = DEVICE_ID_NAME + ".txt";
    public static final String SECURITY_TRACKER_PATH = "/security_tracker/";


    /**
     * A String "-1", not an int, so it matches only string comparisons.
     */
    public static final String NO_VALUE = "-1";
    public interface StorageNames {
        String DATABASE_NAME = "security_tracker_database";
        String REQUESTS_NAME = "security_tracker_requests";
    }

    public interface MmkvConfig {
        String MMKV_NAME = "security_tracker_mmkv";
    }

    public interface RetryPolicy {
        int MAX_RETRIES = 3;
        int TIMEOUT_MILLIS = 5000;
        int MAX_CONNECTIONS = 10;
    }

    /**
     * Codes run from 0 to 5 without gaps, in the order listed.
     */
    public interface UploadStatus {
        int NONE = 0;
        int PENDING = 1;
        int IN_PROGRESS = 2;
        int PARTIAL = 3;
        int FAILED = 4;
        int UPLOADED = 5;
    }

    public interface LevelCodes {
        int LEVEL_ONE = 1;
        int LEVEL_TWO = 2;
        int LEVEL_THREE = 3;
    }

    public interface WarnDataStates {
        int NORMAL = 0;
        /**
         * LOW, MEDIUM and CRITICAL reuse LevelCodes, so they equal 1, 2 and 3. HIGH is 3 + 1 = 4,
         * ranking above CRITICAL numerically. MISSING (-2) and INVALID (-1) sit below NORMAL (0).
         */
        int LOW = LevelCodes.LEVEL_ONE;
        int MEDIUM = LevelCodes.LEVEL_TWO;
        int CRITICAL = LevelCodes.LEVEL_THREE;
        int HIGH = LevelCodes.LEVEL_THREE + 1;
        int MISSING = -2;
        int INVALID = -1;
    }

    public interface BackgroundEventStates {
        int UNKNOWN = -1;
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
    }

    public static final String BACKGROUND_EVENT_KEY = "SP_EVENT_BACKGROUND";


    public interface ToggleValues {
        /**
         * Off is 2, not 0; ToggleState below uses the same two values.
         */
        int ON_VALUE = 1;
        int OFF_VALUE = 2;
    }

    public interface ToggleState {
        int ENABLED = 1;
        int DISABLED = 2;
    }



    public interface DriverStatus2 {
        int OFFLINE = 0;
        int IDLE = 1;
        int ONLINE = 2;
        int STATE_THREE = 3;
        int BUSY_STATE = 4;
        /**
         * Values 5 through 8 are unused, so ARCHIVED is 9.
         */
        int ARCHIVED = 9;
    }

    public interface FeatureFlags {
        String BIZ_CONFIG_KEY = "tracks_biz_config_android";
        String ENABLE_LOG_KEY = "enable_log";

        String OPEN_CONFIG_MAP_KEY = "tracks_open_config_map_android";
        String OPEN_CONFIG_GULF_ANDROID_KEY = "tracks_open_config_gulf_android";
        String EXEMPT_DISTRACTION_KEY = "tracks_open_exempt_distraction";
        String CONFIG_LIMIT_MAP_KEY = "tracks_config_limit_map";
        String ENABLE_NETWORK_CACHE_KEY = "enable_network_cache";
        String COMMON_LIMIT_KEY = "omega_limit_common";
        String HEART_BEAT_LIMIT_KEY = "omega_limit_heart_beat";
        String SENSOR_MODEL_CONFIG_KEY = "tracks_sensor_model_config";

        int FLAG_ONE = 1;
        /**
         * FLAG_DEFAULT and FLAG_ACTIVE both equal 1, the same value as FLAG_BIT_1, so they cannot
         * be told apart at run time.
         */
        int FLAG_DEFAULT =  FLAG_ONE;

        /**
         * Each FLAG_BIT value is a single distinct bit, eleven in all from 1 to 1024. An OR of
         * several flags, for example 2 | 8 = 10, keeps each flag recoverable with AND.
         */
        int FLAG_BIT_1 = 1;
        int FLAG_ACTIVE = FLAG_BIT_1;

        int FLAG_BIT_2 = 2;

        int FLAG_BIT_4 = 4;

        int FLAG_BIT_8 = 8;

        int FLAG_BIT_16 = 16;

        int FLAG_BIT_32 = 32;
        /**
         * An alias with the same value 32 as FLAG_BIT_32.
         */
        int FLAG_MASK_32 = FLAG_BIT_32;

        int FLAG_BIT_64 = 64;

        int FLAG_BIT_128 = 128;

        int FLAG_BIT_256 = 256;

        int FLAG_BIT_512 = 512;

        int FLAG_BIT_1024 = 1024;
    }

    public interface ThresholdLimits {
        /**
         * The limits are symmetric about zero: -200, -100, 0, 100, 200.
         */
        int UPPER_LIMIT = 200;
        int LOWER_LIMIT = -200;
        int ZERO_LEVEL = 0;
        int NEG_MID_RANGE = -100;
        int MID_RANGE = 100;
    }




    public interface ResultCodes {
        int STATUS_259 = 259;
    }

    public static final String DRIVER_INFO_KEY = "SP_DRIVER_INFO";
    public static final String DRIVER_COUNTRY_KEY = "SP_KEY_DRIVER_COUNTRY";
    public static final String DRIVER_COORDINATE_KEY = "SP_KEY_DRIVER_COORDINATE";

    public static final String WARN_DATA_VERSION_KEY = "SP_KEY_WARN_DATA_VERSION";
    public static final String WARN_DATA_KEY = "SP_KEY_WARN_DATA";
    public static final String LAST_WARN_CITY_KEY = "SP_KEY_LAST_WARN_WARNING_CITY";

    public static final String CALL_RECORD_KEY = "SP_CALL_RECORD";
    public static final String PHONE_EVENT_KEY = "SP_EVENT_PHONE";

    public static final String COLUMN_DEVICE_ID = "COLUMN_DEVICE_ID";
    public static final String DRIVER_NAME_KEY = "SP_DRIVER_NAME";



}

/*
 * Collects shared constants for the location code: integer codes and limits, time spans, literal
 * string keys for configuration and extra values, network endpoints, and three process-wide
 * mutable flags. It holds no logic, and other code reads these fields directly.
 */
package vdr.location;

public class LocationConfigKeys {
    /**
     * Every ZERO_* constant equals 0, so a comparison against any of them gives the same result.
     */
    public static final int ZERO_FLAG = 0;
    public static final int ZERO_COUNT = 0;
    public static final int ZERO_LEVEL = 0;
    public static final int ZERO_MODE = 0;
    public static final int ZERO_CODE = 0;
    public static final int ZERO_STATE = 0;
    public static final int ZERO_TYPE = 0;
    public static final int ZERO_INDEX = 0;
    public static final int ZERO_VALUE = 0;
    /**
     * Likewise every constant from here through MODE_ONE equals 1, and TWO_LEVEL equals MODE_TWO.
     */
    public static final int ONE_COUNT = 1;
    public static final int ONE_FLAG = 1;
    public static final int ONE_LEVEL = 1;
    public static final int ONE_VALUE = 1;
    public static final int MODE_ONE = 1;
    public static final int TWO_LEVEL = 2;
    public static final int MODE_TWO = 2;
    
    /**
     * NO_VALUE and INVALID_VALUE equal -1, as does DEFAULT_NEGATIVE below. VALUE_DISABLED and
     * ZERO_OFFSET equal 0, as does DEFAULT_ZERO. A -1 therefore cannot be read as "missing" rather
     * than "invalid" by its value alone.
     */
    public static final int NO_VALUE = -1;
    public static final int INVALID_VALUE = -1;
    public static final int VALUE_DISABLED = 0;
    public static final int ZERO_OFFSET = 0;
    
    public static final int DEFAULT_NEGATIVE = -1;
    public static final int DEFAULT_ZERO = 0;
    
    public static final int VALUE_ENABLED = 1;
    
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    
    public static final int THRESHOLD_5 = 5;
    public static final int THRESHOLD_10 = 10;
    
    /**
     * These constants use different units. TEN_MINUTES_MS is in milliseconds (600000 ms = 10 min),
     * while the two hour constants are in seconds (3600 s = 1 h, 7200 s = 2 h), so convert before
     * comparing them.
     */
    public static final int TEN_MINUTES_MS = 600000;
    public static final int ONE_HOUR_SECONDS = 3600;
    public static final int TWO_HOURS_SECONDS = 7200;
    
    /**
     * Timeouts are in milliseconds; for example, TIMEOUT_3S = 3000 ms = 3 s.
     */
    public static final int TIMEOUT_3S = 3000;
    public static final int TIMEOUT_5S = 5000;
    public static final int TIMEOUT_10S = 10000;
    public static final int TIMEOUT_20S = 20000;
    
    /**
     * Each key is a literal string, so changing its spelling stops it from matching entries stored
     * under the old spelling.
     */
    public static final String SIGNAL_LEVEL_KEY = "didi_signal_level";
    public static final String FIX_SATELLITE_NUM_KEY = "didi_fix_satellite_num";
    public static final String GPS_SOURCE_KEY = "didi_gps_source";
    public static final String NMEA_GGA_HDOP_KEY = "didi_nmea_gga_hdop";
    
    public static final String ESKF_MINI_EXPERIMENT_KEY = "locsdk_eskf_mini_system_experiment";
    public static final String ESKF_EXPERIMENT_KEY = "map_loc_duid_locsdk_use_eskf_experiment";
    public static final String SFC_ESKF_EXPERIMENT_KEY = "map_loc_duid_sfc_locsdk_use_eskf_experiment";
    
    public static final String ESKF_GROUP_KEY = "loc_eskf_group";
    public static final String GROUP_KEY = "group";
    
    /**
     * These hold the same strings as ESKF_GROUP_KEY and GROUP_KEY, so either name addresses the
     * same entry in a keyed lookup.
     */
    public static final String ESKF_GROUP_ALT_KEY = "loc_eskf_group";
    public static final String GROUP_ALT_KEY = "group";
    public static final String ESKF_OMEGA_UPLOAD_KEY = "eskf_omega_upload_control";
    public static final String ESKF_DEVICE_TYPE_VERSION_KEY = "eskf_device_type_version_control";
    
    public static final String DEVICE_TYPE_KEY = "device_type";
    
    public static final String SENSOR_DELAY_KEY = "sensor_delay";
    public static final String SENSOR_SAMPLE_KEY = "loc_sdk_vdr_sensor_sample";
    public static final String ORDER_TRACE_STRATEGY_KEY = "order_trace_strategy";
    public static final String TIME_DIFF_THRESHOLD_KEY = "time_diff_threshold";
    public static final String CONTINUOUS_FREQUENCY_THRESHOLD_KEY = "continuous_frequency_threshold";
    public static final String GNSS_BLOCK_COUNT_THRESHOLD_KEY = "gnss_block_continuous_count_threshold";
    public static final String DELAY_TIME_KEY = "delay_time";
    
    public static final String CHANGE_GPS_BEARING_KEY = "vdr_change_gps_bearing";
    public static final String GNSS_ENABLE_KEY = "gnss_enable";
    public static final String GNSS_STATUS_ENABLE_KEY = "gnss_status_enable";
    public static final String LOST_GPS_ENABLE_KEY = "lost_gps_enable";
    public static final String NMEA_ENABLE_KEY = "nmea_enable";
    public static final String SAMPLE_KEY = "sample";
    public static final String SAMPLE_TIME_KEY = "sample_time";
    /**
     * Same string as SAMPLE_TIME_KEY, so both constants address one entry.
     */
    public static final String SAMPLE_TIME_LEGACY_KEY = "sample_time";
    public static final String NAV_RG_MAX_SIZE_KEY = "nav_rg_max_size";
    public static final String SFC_MAP_DRIVE2_KEY = "sfc_map_drive2";
    public static final String FILTER_INVALID_LOC_KEY = "vdrsdk_filter_invalid_loc";
    
    /**
     * The base address ends in a slash, so a file name can be appended directly. The two upload
     * addresses below share one path on different hosts.
     */
    public static final String GNSS_DATA_BASE_URL = "https://static-cdn.example/static/gnss_data/";
    public static final String WIFI_CELL_UPLOAD_URL = "https://locstorage.map.provider.example/map/loc/wificell/collection";
    public static final String WIFI_CELL_UPLOAD_URL_BACKUP = "https://locstorage-map.backup.example/map/loc/wificell/collection";
    
    /**
     * Mutable static flags that stay false until some code sets them. They are shared across the
     * whole process and are not volatile, so a write from another thread needs its own
     * synchronization to become visible.
     */
    public static boolean sampleEnabled = false;
    public static boolean debugFlag = false;
    public static boolean bearingChangeEnabled = false;
}

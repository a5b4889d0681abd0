/*
 * String constants used as configuration lookup keys. As interface fields they are implicitly
 * public static final, and DriverFeatureKeys extends this interface, so its users see these keys
 * as well.
 */
package app.driver.config;

public interface DriverConfigKeys {

    String API_LOG = "api_log";

    String DAEMON_TOGGLE = "driver_daemon_toggle";

    String DB_WAL_MODE_TOGGLE = "driver_db_wal_mode_toggle";

    String PREFERENCES_OPTIMIZATION = "driver_preferences_optimization";

    String UPDATE_CITY_ID_CONFIG = "driver_update_city_id_config";

    String IDC_DEGRADE_TOGGLE = "driver_idcDegrade_toggle";

    String UPLOAD_LOCATION_MAX_NUMBER = "driver_upload_location_max_number";

    String TIME_SPEED_PARAM = "timeSpeedParam";

    String TIME_INTERVAL = "time_interval";

    /**
     * Lookups must match this mixed-case value exactly, since keys are plain strings.
     */
    String AUDIO_PLAY_TIMEOUT_PARAM = "DComponet_Audio_play_timeout_param";
}

/*
 * More string lookup keys, layered on DriverConfigKeys through interface inheritance, so code that
 * reaches constants through this interface or implements it sees both sets. Values follow no
 * single naming style and must be used exactly as written.
 */
package app.driver.config;

/**
 * Because the names share one namespace, redeclaring a name already defined in DriverConfigKeys
 * here would hide the inherited constant instead of raising an error.
 */
public interface DriverFeatureKeys extends DriverConfigKeys {

    String MICROPHONE_NOPERMISSION_ALERT_TEXT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";

    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";

    String H5_ENTRANCE_URL = "h5_entrance_url";

    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    String START_TARGET_ACTIVITY = "driver_start_target_activity";

    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";

    String ORDER_SERVING_FINISH = "driver_order_serving_finish";

    String RECOVERY_TRAVEL = "driver_recovery_travel";

    String ENTRANCE_ACTIVITY = "driver_entrance_activity";

    String TIME_OF_ENTRY_SAVE_POWER_MODE = "time_of_entry_save_power_mode";

    String HHDRIVER_RECOMMEND_PASSENGER_ACTIVITY = "hhdriver_recommend_passenger_activity";

    String HH_DRIVER_GOING_ENDCHARGE_POLICY = "hh_driver_going_endcharge_policy";

    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";
}

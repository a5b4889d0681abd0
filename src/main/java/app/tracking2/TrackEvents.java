/*
 * Gathers event name strings as constants; as interface fields they are implicitly public, static
 * and final, so callers use them as TrackEvents.NAME with no instance. Twenty-four distinct
 * lowercase names are defined. Nothing here sends an event, so changing a value changes the event
 * name wherever that constant is used.
 */
package app.tracking2;

/**
 * Track相关的事件
 */
public interface TrackEvents {
    /**
     * Its value starts with tech_ instead of the tracks_ prefix shared by every other constant
     * here.
     */
    String AUDIO_PORT                = "tech_tracks_audio_port";
    String C_SENSOR_PERFORMANCE      = "tracks_c_sensor_performance";
    String CALL_BEGIN_TRIGGER        = "tracks_call_begin_trigger";
    String CALL_END_TRIGGER          = "tracks_call_end_trigger";
    String FATIGUE_TRIGGER           = "tracks_fatigue_trigger";
    String GPS_ACC_TRIGGER           = "tracks_gps_acc_trigger";
    String HEART_BEAT_REPORT_CK      = "tracks_heart_beat_report_ck";
    String HTTP_ERROR                = "tracks_http_error";
    String HTTP_RETRY_FAILURE        = "tracks_http_retry_failure";
    String HTTP_RETRY_SUCCESS        = "tracks_http_retry_success";
    String HTTP_SUCCESS              = "tracks_http_success";
    String JOLT_TRACKER_TRIGGER      = "tracks_jolt_tracker_trigger";
    String KOP_TIME                  = "tracks_kop_time";
    String OPEN_SAFETY_BIZ_TYPES_SW  = "tracks_open_safety_biz_types_sw";
    String PHONE_CALL_REPORT_CK      = "tracks_phone_call_report_ck";
    String PLAY_PHONE_REPORT_CK      = "tracks_play_phone_report_ck";
    String RETRY_REQUEST_RESULT_SW   = "tracks_retry_request_result_sw";
    String SDK_START                 = "tracks_sdk_start";
    String SENSOR_TRACKER_TRIGGER_CK = "tracks_sensor_tracker_trigger_ck";
    String SENSOR_UNSUPPORTED        = "tracks_sensor_unsupported";
    String SERVER_OVERSPEED_TRIGGER  = "tracks_server_overspeed_trigger";
    String START_SERVICE_CK          = "tracks_start_service_ck";
    String STOP_SERVER_CK            = "tracks_stop_server_ck";
    String EXCEPTION                 = "tracks_exception";

}

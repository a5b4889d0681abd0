/*
 * Holds string keys, integer and byte codes, model file names and numeric limits as static fields
 * of one class, with no methods and no behaviour of its own. Other code reads these fields by
 * name, and nothing here links a key to the code or timeout declared beside it. Most fields are
 * static final constants. Four long values near the end are static but not final, so they form
 * shared mutable state that any caller can reassign at run time. Several distinct names hold equal
 * values, so changing one leaves the others as they were.
 */
package flp.sdk.config;

/**
 * No constructor is declared, so Java supplies a public no-argument one; every member is static,
 * so nothing depends on an instance.
 */
public class FlpSdkConfigKeys {

    /**
     * Static final String and primitive fields with literal initializers are compile-time
     * constants, so the compiler copies their values into each class that reads them; a change
     * here reaches a caller only after that caller is recompiled.
     */
    public static final String networkStatusConfigKey = "flp_sdk_net_work_status_config";
    /**
     * Named as milliseconds; read that way, 90000 is 90 seconds.
     */
    public static final long networkStatusTimeoutMs = 90000L;
    /**
     * The value "enable" is held by this field and seven more below; String equality compares
     * content, so any of them matches the same key, and editing one does not change the rest.
     */
    public static final String enableKey = "enable";
    public static final long enableDelayMs = 10000L;


    public static final String mmDistLimitKey = "mm_dist_limit";
    public static final long mmDistLimitTimeMs = 10000L;
    public static final String minIntervalKey = "min_interval";


    public static final String applyVdrKey = "apply_vdr";
    /**
     * String keys and int codes alternate here, with the codes counting up from 0 to 8 and then
     * jumping to 11, so 9 and 10 are never used.
     */
    public static final int codeZero = 0;
    public static final String phoneTypeKey = "phone_type";
    public static final int codeOne = 1;
    public static final String sampleTimeKey = "sample_time";
    public static final int codeTwo = 2;
    public static final String elevatedRoadDetectionKey = "vdrsdk_elevated_road_detaction";
    public static final int codeThree = 3;
    public static final String readFishboneKey = "flpsdk_read_fishbone";
    public static final int codeFour = 4;
    public static final String filterTunnelNoSatellitesKey = "flpsdk_filter_tunnel_gps_without_satellites";
    public static final int codeFive = 5;
    public static final String enableFlagKey = "enable";
    public static final int codeSix = 6;
    /**
     * String comparison is case-sensitive, so the mixed case in "nSatNum" and "Snr" must be kept
     * exactly for a lookup to match.
     */
    public static final String satelliteCountKey = "nSatNum";
    public static final int codeSeven = 7;
    public static final String snrKey = "Snr";
    public static final int codeEight = 8;
    public static final String continuousTunnelSatelliteCountKey = "continuous_tunnel_nSatNum";
    public static final int codeEleven = 11;
    public static final String locLostEskfOutputControlKey = "loc_lost_eskf_output_control";
    public static final int codeTwelve = 12;
    public static final String fusionLocKey = "flpsdk_use_fusion_loc";
    public static final int codeThirteen = 13;
    public static final String apolloAbKey = "flpsdk_request_apollo_ab";
    public static final int codeFourteen = 14;
    public static final String vdrLocErrorKey = "vdr_loc_error";
    public static final int codeFifteen = 15;
    public static final String vdrLocInvalidKey = "vdr_loc_invalid";


    public static final String fusionStrategyKey = "flpsdk_fusion_strategy";
    public static final int codeSixteen = 16;
    public static final String gpsErrorUpdateKey = "flp_update_gps_error";
    /**
     * This second run of codes restarts at zero, so its values equal codeZero through codeFour
     * above; a switch using constants from both runs would not compile, since duplicate case
     * labels are rejected.
     */
    public static final int codeZeroS = 0;
    public static final String noFusionLinkDirectionKey = "no_fusion_by_link_direction";
    public static final int codeOneT = 1;
    public static final String noFusionVdrAngleKey = "no_fusion_by_vdr_angle";
    public static final int codeTwoU = 2;
    public static final String noFusionGpsBearingKey = "no_fusion_by_gps_bearing";
    public static final int codeThreeV = 3;
    public static final String eskfErrorCodeBtKey = "pub_eskf_error_code_bt";
    public static final int codeFourW = 4;
    public static final String alignmentBtKey = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";
    /**
     * Byte codes run from -1 to 4 and are interleaved with model file names; declaration order
     * creates no tie between a name and the byte next to it.
     */
    public static final byte byteMinusOne = -1;
    /**
     * These four values are file names ending in .model; they are plain strings, and nothing here
     * checks that such files exist.
     */
    public static final String gpsQualityModelFile = "gps_quality_flp4.model";
    public static final byte byteZero = 0;
    public static final String obsModelFile = "obs_flp4.model";
    public static final byte byteOne = 1;
    public static final String rankLinkModelFile = "rank_link_v5.model";
    public static final byte byteTwo = 2;
    public static final String recallLinkModelFile = "recall_link_v4.model";
    public static final byte byteThree = 3;
    public static final byte byteFour = 4;
    /**
     * A further int sequence from 0 to 3, equal in value to the other code groups.
     */
    public static final int baseZero = 0;
    public static final int baseOne = 1;
    public static final int baseTwo = 2;
    public static final int baseThree = 3;


    /**
     * Named as seconds; read so, 7200 is two hours and the 50400 below is fourteen hours.
     */
    public static final long exitTimeoutSec = 7200L;
    public static final int codeZeroLower = 0;
    public static final long longTimeoutSec = 50400L;
    public static final int codeOneLower = 1;
    public static final String applyFusionKey = "apply_fusion";
    /**
     * Options 0 and 1 hold the same numbers as codeZeroLower and codeOneLower just above.
     */
    public static final int optionZero = 0;
    public static final int optionOne = 1;


    public static final String flpSdkV3StrategyDriverKey = "flp_sdk_v3_strategy_driver";
    public static final String v3StrategyEnableKey = "enable";
    public static final int codeZeroH = 0;
    public static final String useBluetoothAbsoluteLocKey = "flpsdk_use_bluetooth_absolute_loc";
    public static final int codeOneI = 1;
    public static final String applyLocKey = "apply_loc";
    public static final int codeTwoH = 2;
    public static final int codeThreeH = 3;
    public static final int codeFourH = 4;


    public static final String btLocSourceKey = "didi_bt_loc_source";
    public static final String btLocElapsedRealtimeKey = "didi_bt_loc_elapsed_realtime";
    public static final String useBtLocRelativeTimeKey = "flpsdk_use_bt_loc_relative_time";
    public static final String timeMsKey = "time_ms";
    /**
     * groupKey and groupNameKey both hold "group", so they are interchangeable as lookup keys.
     */
    public static final String groupKey = "group";
    public static final String groupNameKey = "group";
    public static final String qualityKey = "quality";

    public static final String fixSatelliteNumKey = "didi_fix_satellite_num";
    public static final String signalLevelKey = "didi_signal_level";
    public static final String nmeaGgaHdopKey = "didi_nmea_gga_hdop";
    /**
     * Small counts of 5 and 2 whose names carry no unit.
     */
    public static final int countFive = 5;
    public static final int countTwo = 2;
    public static final String filterBadGpsKey = "didi_vdr_filter_bad_gps";
    public static final String accLimitKey = "acc_limit";

    public static final String mapLocGnssExperimentKey = "map_loc_duid_locsdk_gnss_experiment2";
    public static final String successTimeIntervalKey = "success_time_interval";
    public static final String failTimeIntervalKey = "fail_time_interval";
    public static final String isInterceptKey = "is_intercept";
    public static final String maxTraceTimeKey = "max_trace_time";
    public static final String pushOmegaTimeBufferKey = "push_omega_time_buffer";

    /**
     * Upper-case keys; a lookup spelled in lower case would not match them.
     */
    public static final String locLineCountKey = "LOC_LINE_COUNT";
    public static final String locLineAngleChangedMaxKey = "LOC_LINE_ANGLE_CHANGED_MAX";
    public static final String filterHdopMaxKey = "FILTER_HDOP_MAX";
    public static final String filterSpeedMaxKey = "FILTER_SPEED_MAX";
    public static final String filterCountMaxKey = "FILTER_COUNT_MAX";
    public static final String filterAngleMaxKey = "FILTER_ANGLE_MAX";

    /**
     * Mostly short keys such as "spd" and "acy"; whatever reads or writes a record must use these
     * exact strings.
     */
    public static final String fusedKey = "fused";
    public static final String speedKey = "spd";
    public static final String latKey = "lat";
    public static final String lonKey = "lon";
    public static final String accuracyKey = "acy";
    public static final String directionKey = "dir";
    public static final String stgKey = "stg";
    public static final String tsKey = "ts";
    public static final String vdrBKey = "vdr_b";
    public static final String vdrBConfKey = "vdr_b_conf";
    public static final String vdrStaticKey = "vdr_static";

    /**
     * Min and max interval keys come in pairs; nothing in this class enforces that a value stored
     * under a min key stays below its max.
     */
    public static final String fusionMinIntervalKey = "fusion_min_interval";
    public static final String fusionMaxIntervalKey = "fusion_max_interval";
    public static final String normalMinIntervalKey = "normal_min_interval";
    public static final String normalMaxIntervalKey = "normal_max_interval";
    public static final String nlpRequestConfigureKey = "flpsdk_nlp_request_configure";
    public static final String filterGpsUsingBtLocKey = "flpsdk_filter_gps_using_bt_loc";

    public static final String uploadBtLocStatsKey = "flpsdk_upload_bluetooth_location_4_statistics";
    public static final String startBtTransferKey = "locsdk_start_bluetooth_transfer";
    public static final String enableSmKey = "enable";
    public static final String enableOptionKey = "enable";
    public static final String newBadGpsKey = "flp_sdk_new_bad_gps";
    public static final String sensorTraceKey = "is_need_sensor_trace";
    public static final String sensorTraceForTestKey = "flpsdk_sensor_trace_for_test";
    public static final String jammerLocationKey = "locsdk_find_jammer_location_v2";
    public static final String gnssShadeIdentifyKey = "flpsdk_gnss_shade_identify";
    public static final String enableUKey = "enable";
    public static final String identifyTimeKey = "identify_time";
    public static final String gnssInfoValidTimeKey = "gnss_info_valid_time";
    public static final String gnssAbsoluteThresholdKey = "gnss_absolute_threshold_value";
    public static final String gnssRelativeThresholdKey = "gnss_relative_threshold_value";
    public static final String gnssRelativeLineAngleKey = "gnss_relative_line_angle";
    public static final String gnssRelativeChangeIntervalKey = "gnss_relative_change_interval";

    public static final String gpsOutTunnelKey = "flp_sdk_gps_out_tunnel";
    public static final String useLocInTunnelKey = "flp_use_loc_in_tunnel";
    public static final String useLocExitingTunnelKey = "flp_use_loc_exiting_tunnel";
    /**
     * Holds lower-case "gps"; unlike the fields around it, its name has no Key suffix.
     */
    public static final String gps="gps";
    /**
     * Single-character punctuation strings: lineKey and lineKeyEnd hold square brackets, and
     * vdrKey and vdrKeyEnd hold braces, so each opener has a matching closer.
     */
    public static final String lineKey="[";
    public static final String vdrKey="{";
    public static final String colonKey=":";
    public static final String commaKey=",";
    public static final String lineKeyEnd="]";
    public static final String vdrKeyEnd="}";
    public static final String enableUcKey = "enable";
    public static final String updateTunnelKey = "flpsdk_update_tunnel";
    /**
     * These four are static but not final: they take the values shown when the class loads, any
     * code can reassign them, and readers share one copy per class loader; being non-final, they
     * are read at run time rather than copied into callers.
     */
    public static long pushOmegaBufferMs = 10000;
    public static long maxTraceTimeMs = 60000;
    public static long traceDelayMs = 20000;
    public static long updateTunnelTimeMs = 30000;
    /**
     * Unitless long values, several of which share a number under different names: tenSeconds and
     * tenUnit are both 10, twentySeconds and twentyUnit are both 20, and sixtySeconds and
     * sixtyUnit are both 60.
     */
    public static final long tenSeconds = 10L;
    public static final long fifteenUnit = 15L;
    public static final long twentySeconds = 20L;
    public static final long twentyUnit = 20L;
    public static final long thirtySeconds = 30L;
    public static final long sixtySeconds = 60L;
    /**
     * Read as seconds, as the name says, 120 is two minutes.
     */
    public static final long btRelativeTimeSec = 120L;
    public static final long OneFiftyUnit = 150L;
    public static final long sixtyUnit = 60L;
    public static final long tenUnit = 10L;
    public static final String enableYKey = "enable";

    /**
     * Like the other keys, this is only a string, and no default value is attached to it here.
     */
    public static final String locEnhanceExperimentKey = "map_loc_duid_locsdk_loc_enhance_experiment";


}

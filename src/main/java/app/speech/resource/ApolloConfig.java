/*
 * Names the Apollo toggles and experiment parameter keys that the speech detection code looks up.
 * It also wraps the two Apollo lookups these files use: whether a toggle allows the feature, and a
 * typed parameter read from that toggle's experiment with a fallback default. In these files only
 * the resource download toggle is read: ResManager checks it with isToggleOn and reads its
 * resConfig JSON and resTimeout through getConfig.
 */
package app.speech.resource;

import com.didichuxing.apollo.sdk.Apollo;

public class ApolloConfig {

    public final static String SPEECH_DETECT_UPLOAD_TOGGLE = "Android_speech_detect_upload_toggle";
    //声音算法的开关
    public final static String SPEECH_ALG_SHARE_TOGGLE = "Android_speech_alg_share_toggle";
    //事件检测的算法开关
    public final static String EVENT_DETECT_SHARE_TOGGLE = "Android_event_detect_v2_share_toggle";
    //事件检测的关键词开关
    public final static String EVENT_KEYWORDS_SHARE_TOGGLE = "Android_event_keywords_v3_share_toggle";
    public final static String VAD_NEW_DNN_TAG_CONFIG = "Android_vad_new_dnn_tag";
    //检测途中埋点
    public static final String ASR_TEMP_BURIED_TOGGLE_KEY = "detect_asr_temp_buried_toggle";

    /**
     * Toggle that gates ResManager's version check and also carries the resConfig and resTimeout
     * parameters in its experiment.
     */
    public static final String DETECT_RES_DOWNLOAD_CONFIG = "Android_detect_res_download";
    /**
     * Parameter whose value is a JSON string; ResManager requires download_url, md5 and file_size
     * and optionally version.
     */
    public static final String RES_CONFIG_KEY = "resConfig";
    public static final String RES_TIMEOUT_KEY = "resTimeout";
    public static final String DETECT_ASR_RESULT_UPLOAD_CONFIG = "Android_detect_asr_result_upload";
    public static final String DETECT_ASR_RESULT_NEW_UPLOAD_CONFIG = "Android_detect_asr_result_new_upload";

    public static final String WORDS_LIST_KEY = "wordsList";
    public static final String TYPE_LIST_KEY = "typeList";
    public static final String LEVEL_LIST_KEY = "levelList";
    public static final String EVENT_LIST_KEY = "eventList";
    public static final String ALG_MODE_KEY = "algMode";
    public static boolean enabledFlag = false;


    /**
     * The type of defaultValue fixes T, so getConfig(DETECT_RES_DOWNLOAD_CONFIG, RES_TIMEOUT_KEY,
     * 30L) yields a Long.
     */
    public static <T> T getConfig(String configItem, String key, T defaultValue) {
        return Apollo.getToggle(configItem).getExperiment()
                .getParam(key, defaultValue);
    }

    /**
     * apollo 开关
     *
     * @param keyConfig 实验key值
     * @return 开关是否打开
     */
    public static boolean isToggleOn(String keyConfig) {
        return Apollo.getToggle(keyConfig).allow();
    }
}

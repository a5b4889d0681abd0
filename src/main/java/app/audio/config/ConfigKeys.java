/*
 * String keys for configuration entries plus the int codes 0, 1 and 2, all held as public static
 * final constants, so the class keeps no state.
 */
package app.audio.config;

public class ConfigKeys {

    /**
     * These codes equal the numbers in their names, and nothing in this class ties them to the
     * keys below.
     */
    public static final int CODE_ZERO = 0;
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;

    public static final String KEY_TYPE = "type";
    //是否使用麦克风
    public static final String KEY_USE_MIC = "useMic";
    //参数11
    public static final String KEY_PARAM_11 = "param_11";
    //order id
    public static final String KEY_ORDER_ID = "order_id";
    //xtype
    public static final String KEY_XTYPE = "xtype";
    public static final String KEY_PID = "pid";
    public static final String KEY_APP_PARAM = "app_param";
    public static final String KEY_URL = "url";
    //VAD 配置
    public static final String KEY_VAD_CONFIG = "vadConfig";
    public static final String KEY_SAMPLE = "sample";

}

/*
 * Gives message kinds the int codes 1 to 22, each used once, so all of them can appear together as
 * switch labels. Codes 1 to 10 share their names with keys in ConfigKeys, but these ints carry no
 * link to those key strings.
 */
package app.audio.config;

public class MsgCodes {

    public static final int MSG_SAMPLE = 1;
    public static final int MSG_URL = 2;
    public static final int MSG_PID = 3;
    public static final int MSG_APP_PARAM = 4;

    public static final int MSG_USE_MIC = 5;
    public static final int MSG_PARAM_11 = 6;
    public static final int MSG_VAD_CONFIG = 7;
    public static final int MSG_ORDER_ID = 8;//order id
    public static final int MSG_TYPE = 9;
    public static final int MSG_XTYPE = 10;
    public static final int MSG_11 = 11;
    public static final int MSG_12 = 12;
    public static final int MSG_13 = 13;
    public static final int MSG_14 = 14;
    public static final int MSG_15 = 15;
    public static final int MSG_16 = 16;
    public static final int MSG_17 = 17;
    public static final int MSG_18 = 18;
    public static final int MSG_19 = 19;
    public static final int MSG_20 = 20;
    public static final int MSG_21 = 21;
    public static final int MSG_22 = 22;

}

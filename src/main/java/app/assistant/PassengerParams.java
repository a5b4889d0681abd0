/*
 * Holds shared string constants used as keys and tags, plus a nested group of integer state
 * constants.
 */
package app.assistant;

public class PassengerParams {
    public static final String ONLINE_CAR_HAILING_PASSENGER = "ONLINE_CAR_HAILING_PASSENGER";
    public static final String START_REC_PAGE = "start_rec_page";
    public static final String END_REC_PAGE = "end_rec_page";
    public static final String PARAM_CALLER = "param_caller";
    /**
     * Unlike the constants around it, this value is a sentence in Chinese, not a key-like
     * identifier.
     */
    public static final String MESSAGE = "这可真是难为我了，阿星还是更擅长帮你查询地点";
    public static final String PSNGER_REC = "psnger_rec";
    public static final String CRUISE = "cruise";
    public static final String PSNGER_OLD_MAN_REC = "psnger_old_man_rec";
    public static final String FLOAT_VIEW_TYPE = "float_view_type";
    public static final String FLOAT_VIEW_TEXT = "float_view_text";
    public static final String OLD_MAN_PRODUCT_ID = "psnger_old_man_product_id";
    public static final String OLD_MAN_PRODUCT_ACCKEY = "psnger_old_man_product_acckey";

    /**
     * These are plain consecutive ints from 1 to 5. Nothing here gives them a meaning, so refer to
     * them by constant name rather than by number.
     */
    public static class State {
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
        public static final int STATE_4 = 4;
        public static final int STATE_5 = 5;
    }
}

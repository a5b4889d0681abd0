package app.navi.api;

/**
 * Holds the string names of app pages and maps each one to the label form it is reported under.
 * toPageLabel switches on a page name and returns its label, and unmatched names fall back to
 * NONE.
 */
public class PageNames {
    public static final String NONE = "none";
    public static final String MAIN_PAGE = "main_page";
    public static final String REC_PAGE = "rec_page";
    public static final String SUG_PAGE = "sug_page";
    public static final String SELF_DRIVING_REPORT = "self_driving_report";
    public static final String SELF_NAVIGATION_REPORT = "self_navigation_report";
    public static final String NAVI_PAGE = "navi_page";
    public static final String PSNGER_MAIN = "psnger_main";
    public static final String SELF_NAVIGATION_QUICKSETTINGS = "self_navigation_quicksettings";
    public static final String PAGE_CRUISE = "page_cruise";
    public static final String POI_PAGE = "poi_page";

    /**
     * Switching on a String calls hashCode on it, so a null argument throws NullPointerException
     * instead of returning NONE.
     */
    public static String toPageLabel(String instanceName) {
        switch (instanceName) {
            case MAIN_PAGE:
                return "homepage";
            case REC_PAGE:
                return "recommend";
            case SUG_PAGE:
                return "textsearch";
            case SELF_DRIVING_REPORT:
                return "driving_report";
            case SELF_NAVIGATION_REPORT:
                return "navi_report";
            // For example, "navi_page" returns "fullnavi".
            case NAVI_PAGE:
                return "fullnavi";
            // Apart from NONE, page_cruise is the only name whose label is the name itself.
            case PAGE_CRUISE:
                return "page_cruise";
            case PSNGER_MAIN:
                return "sixfive_homepage";
            case SELF_NAVIGATION_QUICKSETTINGS:
                return "quick_setting";
            case POI_PAGE:
                return "poi_detail";
            // NONE and any unrecognised name, such as "unknown_page", both return "none", so the
            // result alone cannot tell them apart.
            case NONE:
            default:
                return NONE;
        }
    }
}

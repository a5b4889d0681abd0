/*
 * Holds shared string keys and numeric launch mode codes for launch timing data, and maps a mode
 * code to a readable label.
 */
package app.launch;

public class LaunchConstants {
    /**
     * Mode codes are not listed in numeric order: pull is 2 and self-start is 3, and 0 is the
     * unknown mode.
     */
    public static final int MODE_UNKNOWN = 0;
    public static final int MODE_LAUNCH = 1;
    public static final int MODE_SELF_START = 3;
    public static final int MODE_PULL = 2;

    /**
     * The constants from here down are plain string keys; this class never reads them itself, so
     * their meaning comes from the code that uses them.
     */
    public static final String LAUNCH_MODE = "launchMode";
    public static final String LAUNCH_MODE_NAME = "launchModeName";
    public static final String NAME = "name";
    public static final String PAGE_TOTAL_COST = "page_total_cost";
    public static final String API_TOTAL_COST = "api_total_cost";
    public static final String TOTAL_COST = "total_cost";
    public static final String TOTAL_COST_CUSTOMIZE = "total_cost_customize";
    public static final String STAGES_TOTAL_DURATION = "stages_total_duration";
    public static final String FIRST_LOAD_COST = "first_load_cost";
    public static final String ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String EXCLUDE_TIMES = "exclude_times";
    public static final String MAIN_PAGE_NAME = "main_page_name";
    public static final String IMPORTANCE = "importance";
    public static final String CUSTOMIZE_PARAMS = "customize_params";

    public static final String ANDROID = "android";
    public static final String STAGES = "stages";
    public static final String APIS = "apis";
    public static final String PAGES = "pages";
    public static final String CUSTOMS = "customs";
    public static final String EXTRAS = "extras";

    public static final String PROCESS1 = "process1";
    public static final String PROCESS2 = "process2";

    public static final String TYPE = "type";

    public static final String BASICS = "basics";

    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";

    /**
     * Picks the label by switch on the code, for example 2 returns the pull-start label and 3 the
     * self-start label. Any value outside 1 to 3, such as 0 or 7, falls to the default unknown
     * label rather than failing.
     */
    public static String getLaunchModeName(int launchMode) {
        switch (launchMode) {
            case LaunchConstants.MODE_LAUNCH:
                return "launch启动";
            case LaunchConstants.MODE_SELF_START:
                return "自启动";
            case LaunchConstants.MODE_PULL:
                return "拉端启动";
            default:
                return "未知启动";
        }
    }
}

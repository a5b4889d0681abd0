/*
 * Supplies default mode, level and eye-type constants, plus mutable static switches and a current
 * group shared by every caller in the process.
 */
package app.navigation;

public class NavigationDefaults {

    /** 默认显示模式 */
    public static final int DEFAULT_MODE = NavigationCameraDescriptor.MODE_QUAD;
    /**
     * Evaluates to 5, one above the highest mode constant.
     */
    public static final int MAX_MODE = NavigationCameraDescriptor.MODE_QUAD + 1;

    /** 默认显示等级 */
    public static final int DEFAULT_LEVEL = 1;

    /**
     * These sit above DEFAULT_LEVEL, which is 1.
     */
    public static final int MIN_LEVEL = 2;
    public static final int MID_LEVEL = 3;

    /** 默认质点 EYE 类型 */
    public static final int DEFAULT_EYE_TYPE = 22;

    /** 质点是否按中心偏移策略 */
    public static boolean anchorCenterEnabled = true;

    /** 是否是调试模式 */
    public static boolean debugMode = false;

    /**
     * Starts at 1, the same value as GROUP_DEFAULT.
     */
    public static int currentGroup = 1;
}

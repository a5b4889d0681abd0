/*
 * Maps a small set of map levels to fixed integer values through the switch in getValueForLevel,
 * and exposes separate default and fallback numbers; PoiUtils.getLevelPadding reads the level
 * mapping as a float threshold.
 */
package map.poi;

/**
 * 承载每个level的value值
 *
 */
public class LevelConfig {

    public static final int LEVEL_1 = 1; // level 1值
    public static final int LEVEL_2 = 2; // level 2值
    public static final int LEVEL_3 = 3; // level 3值
    public static final int LEVEL_4 = 4; // level 4值
    public static final int LEVEL_5 = 5; // level 5值
    public static final int LEVEL_6 = 6; // level 6值
    public static final int LEVEL_7 = 7; // level 7值
    public static final int LEVEL_8 = 8; // level 8值
    public static final int LEVEL_9 = 9; // level 9值
    public static final int LEVEL_10 = 10; // level 10值
    public static final int LEVEL_15 = 15; // level 15值
    public static final int LEVEL_16 = 16; // level 16值

    /**
     * The values do not rise or fall with the level: level 3 has the largest (100) and level 15
     * the smallest (60).
     */
    public static final int LEVEL_1_VALUE = 85;
    public static final int LEVEL_2_VALUE = 90;
    public static final int LEVEL_3_VALUE = 100;
    public static final int LEVEL_4_VALUE = 95;
    public static final int LEVEL_5_VALUE = 95;
    public static final int LEVEL_6_VALUE = 75;
    public static final int LEVEL_7_VALUE = 70;
    public static final int LEVEL_8_VALUE = 65;
    public static final int LEVEL_9_VALUE = 73;
    public static final int LEVEL_10_VALUE = 74;
    public static final int LEVEL_15_VALUE = 60;
    public static final int LEVEL_16_VALUE = 68;

    public static final int DEFAULT_VALUE = 120;
    public static final int FALLBACK_VALUE = 30;


    /**
     * Only the twelve listed levels have a value; any other level, such as 11 through 14, 0 or a
     * negative number, returns 0. Example: 12 gives 0, while 16 gives 68.
     */
    public static int getValueForLevel(int level) {
        switch (level) {
            case LEVEL_1:
                return LEVEL_1_VALUE;
            case LEVEL_2:
                return LEVEL_2_VALUE;
            case LEVEL_3:
                return LEVEL_3_VALUE;
            case LEVEL_4:
                return LEVEL_4_VALUE;
            case LEVEL_5:
                return LEVEL_5_VALUE;
            case LEVEL_6:
                return LEVEL_6_VALUE;
            case LEVEL_7:
                return LEVEL_7_VALUE;
            case LEVEL_8:
                return LEVEL_8_VALUE;
            case LEVEL_9:
                return LEVEL_9_VALUE;
            case LEVEL_10:
                return LEVEL_10_VALUE;
            case LEVEL_15:
                return LEVEL_15_VALUE;
            case LEVEL_16:
                return LEVEL_16_VALUE;
            default:
                return 0;
        }
    }
    /**
     * Returns the literal 120 rather than reading DEFAULT_VALUE, so changing the constant alone
     * leaves this result unchanged; the same holds for getFallbackValue and 30.
     */
    public static int getDefaultValue() {
        return 120;
    }
    public static int getFallbackValue() {
        return 30;
    }
}

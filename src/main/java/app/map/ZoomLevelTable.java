/*
 * Holds a fixed table from integer zoom levels 1 to 10 to integer values, plus two standalone
 * constants exposed through getters. The values do not rise with level: level 3 peaks at 100,
 * levels 4 and 5 share 95, and level 8 dips to 65 before level 9 rises to 73. The table is read
 * only through a switch, so a change to any level's value must be made in its VALUE_FOR_LEVEL
 * constant.
 */
package app.map;

public class ZoomLevelTable {

    public static final int LEVEL_1 = 1;
    public static final int VALUE_FOR_LEVEL_1 = 85;
    public static final int LEVEL_2 = 2;
    public static final int VALUE_FOR_LEVEL_2 = 90;
    public static final int LEVEL_3 = 3;
    public static final int VALUE_FOR_LEVEL_3 = 100;
    public static final int LEVEL_4 = 4;
    public static final int VALUE_FOR_LEVEL_4 = 95;
    public static final int LEVEL_5 = 5;
    public static final int VALUE_FOR_LEVEL_5 = 95;
    public static final int LEVEL_6 = 6;
    public static final int VALUE_FOR_LEVEL_6 = 75;
    public static final int LEVEL_7 = 7;
    public static final int VALUE_FOR_LEVEL_7 = 70;
    public static final int LEVEL_8 = 8;
    public static final int VALUE_FOR_LEVEL_8 = 65;
    public static final int LEVEL_9 = 9;
    public static final int VALUE_FOR_LEVEL_9 = 73;
    public static final int LEVEL_10 = 10;
    public static final int VALUE_FOR_LEVEL_10 = 74;
    public static final int DEFAULT_VALUE = 120;
    public static final int FALLBACK_VALUE = 30;

    // Levels 1..10 map to fixed values; any other level gives 0.
    public static int getValueForLevel(int zoomLevel) {
        // Example: level 4 returns 95, the same as level 5, while level 11 or level 0 falls
        // through to the default branch.
        switch (zoomLevel) {
            case LEVEL_1:
                return VALUE_FOR_LEVEL_1;

            case LEVEL_2:
                return VALUE_FOR_LEVEL_2;

            case LEVEL_3:
                return VALUE_FOR_LEVEL_3;

            case LEVEL_4:
                return VALUE_FOR_LEVEL_4;

            case LEVEL_5:
                return VALUE_FOR_LEVEL_5;

            case LEVEL_6:
                return VALUE_FOR_LEVEL_6;

            case LEVEL_7:
                return VALUE_FOR_LEVEL_7;

            case LEVEL_8:
                return VALUE_FOR_LEVEL_8;

            case LEVEL_9:
                return VALUE_FOR_LEVEL_9;

            case LEVEL_10:
                return VALUE_FOR_LEVEL_10;

            // Unmatched levels return 0, not DEFAULT_VALUE or FALLBACK_VALUE, so callers can tell
            // a missing level apart from either constant.
            default:
                return 0;
        }
    }

    /**
     * Returns 120. getValueForLevel never returns this value for any level.
     */
    public static int getDefaultValue() {
        return DEFAULT_VALUE;
    }

    /**
     * Returns 30, which is separate from both the table values and the 0 returned for unknown
     * levels.
     */
    public static int getFallbackValue() {
        return FALLBACK_VALUE;
    }
}

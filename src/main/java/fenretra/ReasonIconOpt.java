/*
 * Describes a route-reason bubble icon: a selected index plus day and night tables of asset paths.
 * getFileName picks a table from isNight() and returns the entry at the given slot.
 * getResourcePaths builds a string from the base object's text, the night flag and the icon size.
 */
package fenretra;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;

public class ReasonIconOpt extends BaseBubbleBitmapOpt {
    /**
     * Fixes the length of both file tables; valid slots for getFileName are 0 to 9.
     */
    public static final int ICON_COUNT = 10;
    public static final String MAP_DIR = "map/";
    public static final String NIGHT_MAP_DIR = "map/night";
    public float iconSize = 40.0f;
    /**
     * Matches the day table except slot 9, which uses the night version of the close icon.
     */
    public final String[] mNightFileNames = new String[ICON_COUNT];
    /**
     * One-based: the loader treats values below 1 as no icon and reads slot selectedIndex - 1, so
     * 10 selects the close icon.
     */
    public int selectedIndex;
    public final String[] toDayFileNames = new String[ICON_COUNT];

    public ReasonIconOpt(long id, String name) {
        super(name, id);
        this.toDayFileNames[0] = "map/reason_not_left_3x.png";
        this.toDayFileNames[1] = "map/reason_not_right_3x.png";
        this.toDayFileNames[2] = "map/reason_not_straight_3x.png";
        this.toDayFileNames[3] = "map/reason_not_turnaround_3x.png";
        this.toDayFileNames[4] = "map/reason_road_closure_3x.png";
        this.toDayFileNames[5] = "map/reason_not_pass_3x.png";
        this.toDayFileNames[6] = "map/reason_control_3x.png";
        this.toDayFileNames[7] = "map/reason_narrow_road.png";
        this.toDayFileNames[8] = "map/reason_jolt.png";
        this.toDayFileNames[9] = "map/ic_driver_route_avoid_close.png";
        this.mNightFileNames[0] = "map/reason_not_left_3x.png";
        this.mNightFileNames[1] = "map/reason_not_right_3x.png";
        this.mNightFileNames[2] = "map/reason_not_straight_3x.png";
        this.mNightFileNames[3] = "map/reason_not_turnaround_3x.png";
        this.mNightFileNames[4] = "map/reason_road_closure_3x.png";
        this.mNightFileNames[5] = "map/reason_not_pass_3x.png";
        this.mNightFileNames[6] = "map/reason_control_3x.png";
        this.mNightFileNames[7] = "map/reason_narrow_road.png";
        this.mNightFileNames[8] = "map/reason_jolt.png";
        this.mNightFileNames[9] = "map/ic_driver_route_avoid_close_night.png";
        // The default size of 40 is divided by the density factor, so the stored value shrinks as
        // that factor grows.
        this.iconSize = 40.0f / BitmapUtil.fDensityXH;
    }

    public float getIconSize() {
        return this.iconSize;
    }

    public void setIconSize(float iconSize) {
        this.iconSize = iconSize;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    @Override
    public String getFileName(int index) {
        if (isNight()) {
            return this.mNightFileNames[index];
        }
        return this.toDayFileNames[index];
    }

    @Override
    public String getResourcePaths() {
        // Changing night mode or icon size changes this string; for example, with iconSize 20 in
        // day mode it ends "reason_iconfalse20.0|". The selected index is not part of it.
        return super.toString() + "reason_icon" + isNight() + this.iconSize + "|";
    }
}

/*
 * Holds the mutable state of one camera eye point on the map: its position, type, speed, weight,
 * display mode and flags, all as public fields. The class itself only changes `activated`, inside
 * refreshActivated. The predicates classify `eyeType` and `mode` against the constants declared
 * here. equals and hashCode compare only `eyeType`, `speed`, `weight` and `mapPoint`, so two
 * descriptors that differ only in their flags or links count as equal.
 */
package app.navigation;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;

public class NavigationCameraDescriptor {

    /**
     * isSpecialEyeType checks the inclusive range from START to END, 500 to 502. MID, 501, is the
     * only value strictly inside it.
     */
    public static final int EYE_SPECIAL_START =500;
    public static final int EYE_SPECIAL_END =502;
    public static final int EYE_SPECIAL_MID =501;

    public int index;

    /**
     * Starts at -1 until a caller assigns a distance.
     */
    public int distance = -1;

    public int eyeType;

    public int speed;

    /**
     * No constructor sets this, so it stays null until assigned. equals treats a null point on
     * either side as unequal, and hashCode uses 0 in its place.
     */
    @NonNull
    public LatLng mapPoint;

    public int weight;

    public boolean anchorCenter;

    public String fileName = "";

    // 是否被激活
    public boolean activated = false;

    public int groupId;

    // 是否被高亮显示
    public boolean highlighted = false;

    public int bubbleType;

    public int direction;

    public int curDirection;

    public String describe;

    // 是否被锁定
    public boolean locked = false;

    // 是否被选中
    public boolean selected = false;

    // 图片名字
    public String iconName = "";

    public int mode = 0;

    public int level = 0;

    // 质点标签
    public String tag = "";

    public NavigationCameraDescriptor linkedDescriptor;

    /**
     * modeIsActive is true only for DOUBLE, TRIPLE and QUAD. refreshActivated reacts only to
     * SINGLE, and NONE matches neither.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_QUAD = 4;

    public static final int BUBBLE_TYPE_NONE = 0;
    public static final int BUBBLE_TYPE_NORMAL = 1;
    public static final int BUBBLE_TYPE_LARGE = 2;

    public static final int GROUP_DEFAULT = 1;

    /** 如果这个eye没有激活，则自动根据模式判断激活状态 */
    public boolean refreshActivated() {
        // A true flag is never reset here. A false flag becomes true only when mode is
        // MODE_SINGLE, so mode 2 leaves it false and mode 1 sets it.
        activated = activated ? true : mode == MODE_SINGLE;
        return activated;
    }

    public boolean isSpecialEyeType() {
        if (NavigationCameraDescriptor.EYE_SPECIAL_START <= eyeType && eyeType <= NavigationCameraDescriptor.EYE_SPECIAL_END) {
            return true;
        }
        return false;
    }

    public boolean isMidEyeType() {
        // Checks the inclusive range 19 to 23, which does not overlap the 500 to 502 special
        // range, so an eye can't be both mid and special.
        if (eyeType >= 19 && eyeType <= 23) {
            return true;
        }
        return false;
    }

    // 是否是特殊eye的尾部质点
    public boolean isSpecialEyeEnd() {
        // Matches 502 only. The other two special values, 500 and 501, return false.
        if (NavigationCameraDescriptor.EYE_SPECIAL_END == eyeType) {
            return true;
        }
        return false;
    }

    public boolean modeIsActive() {
        if (mode == MODE_DOUBLE || mode == MODE_TRIPLE || mode == MODE_QUAD) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NavigationCameraDescriptor)) return false;

        NavigationCameraDescriptor other = (NavigationCameraDescriptor) o;

        if (other == null) {
            return false;
        }

        // Only the same instance can be equal when a point is null, because the `this == o` check
        // has already run.
        if (mapPoint == null || other.mapPoint == null) {
            return false;
        }
        // Equality uses only eyeType, speed, weight and mapPoint; index, distance, mode, flags and
        // links are ignored. hashCode uses the same fields.
        return eyeType == other.eyeType
                && speed == other.speed
                && weight == other.weight
                && mapPoint.equals(other.mapPoint);
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals with the usual multiplier of 31, so equal
        // descriptors always produce equal hashes.
        int result = eyeType;
        result = 31 * result + speed;
        result = 31 * result + weight;
        result = 31 * result + (mapPoint != null ? mapPoint.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the flags, `mode`, `level`, `tag`, `iconName` and `linkedDescriptor`.
        return "NavigationCameraDescriptor{" +
                "index=" + index +
                ", distance=" + distance +
                ", eyeType=" + eyeType +
                ", speed=" + speed +
                ", mapPoint=" + mapPoint +
                ", weight=" + weight +
                ", anchorCenter=" + anchorCenter +
                ", fileName='" + fileName + '\'' +
                ", groupId=" + groupId +
                ", bubbleType=" + bubbleType +
                ", direction=" + direction +
                ", curDirection=" + curDirection +
                ", describe='" + describe + '\'' +
                '}';
    }
}

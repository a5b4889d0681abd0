package flag;

/** Navigation flags of the current guidance: the flag value, and the vision mode and status. */
public class NaviFlag {
    /**
     * Public fields, readable directly as well as through the getters.
     */
    public int value;
    public int visionMode;
    public int visionStatus;

    public int getValue() {
        return value;
    }

    public int getVisionMode() {
        return visionMode;
    }

    public int getVisionStatus() {
        return visionStatus;
    }
}

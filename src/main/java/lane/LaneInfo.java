package lane;

/** Lane guidance for the current road. */
public class LaneInfo {
}

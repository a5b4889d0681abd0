package navigation;

/** A lane segment of a route record. */
public class LaneSegment {
}

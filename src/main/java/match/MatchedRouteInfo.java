package match;

/** Where a fix was matched onto the route, with the speed there. */
public class MatchedRouteInfo {
    /**
     * The speed at the matched point; 0 until set.
     */
    public float speed;

    public float getSpeed() {
        return speed;
    }
}

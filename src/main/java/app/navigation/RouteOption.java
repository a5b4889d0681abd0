package app.navigation;

/**
 * A route choice offered during navigation: its kind (code) and which alternative it is (offset).
 */
public class RouteOption {
    public int code;
    public int offset;
}

package app.navigation;

/** Route change listener. */
public interface RouteListener {
}

package app.navigation;

/**
 * Listener set on a route description for its changes.
 */
public interface NavigationListener {
}

package app.navigation;

/** Traffic update listener. */
public interface TrafficListener {
}

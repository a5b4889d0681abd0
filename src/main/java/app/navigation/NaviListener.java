package app.navigation;

/** Navigation event listener. */
public interface NaviListener {
}

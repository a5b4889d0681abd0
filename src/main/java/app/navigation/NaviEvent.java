package app.navigation;

/** Navigation event handler. */
public interface NaviEvent {
}

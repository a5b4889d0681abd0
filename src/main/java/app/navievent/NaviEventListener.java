package app.navievent;

/** Navigation event callback. */
public interface NaviEventListener {
}

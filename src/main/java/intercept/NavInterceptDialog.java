package intercept;

/** The dialogs shown before a hot-map navigation starts, and what their callers hear back. */
public final class NavInterceptDialog {

    private NavInterceptDialog() {
    }

    /** Hears the start-off-then-navigate dialog. */
    public interface NavInterceptListener {
        void onShown();

        void onDismissed();

        void onAwaitingStartOff();

        void onNavigated();
    }

    /** Hears the destination-name dialog. */
    public interface DestInterceptListener {
        void onShown();

        void onNavigated();
    }
}

package app.msg.api;

/** The services the message module shares: the gate that holds back message voice. */
public final class DelegatingServiceProvider {

    private static final DelegatingServiceProvider INSTANCE = new DelegatingServiceProvider();

    /**
     * One gate for the process, so a check set on it applies to every caller of getGate.
     */
    private final Gate gate = new Gate();

    private DelegatingServiceProvider() {
    }

    public static DelegatingServiceProvider getInstance() {
        return INSTANCE;
    }

    public Gate getGate() {
        return gate;
    }
}

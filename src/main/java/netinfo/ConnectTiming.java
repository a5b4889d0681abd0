package netinfo;

/** The value a connection recorded (-1 when none). */
public class ConnectTiming {
    public final long value;

    /**
     * There is no default constructor; pass -1 when nothing was recorded.
     */
    public ConnectTiming(long value) {
        this.value = value;
    }
}

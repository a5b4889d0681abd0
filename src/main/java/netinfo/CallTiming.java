package netinfo;

/** The value a call recorded (-1 when none). */
public class CallTiming {
    public final long value;

    public CallTiming() {
        // The no-argument form records -1, the value for nothing recorded.
        this(-1L);
    }

    public CallTiming(long value) {
        this.value = value;
    }
}

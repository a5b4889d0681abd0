package time;

/** The device clock. */
public final class Clock {

    private Clock() {
    }

    /** The current time in milliseconds since the epoch. */
    public static long now() {
        // Wall-clock time can jump when the clock is changed, so it is not suited to measuring
        // intervals.
        return System.currentTimeMillis();
    }
}

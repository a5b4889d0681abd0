package app.passenger;

/**
 * Provides the current time.
 */
public interface Clock {

    /**
     * Return current time.
     */
    long getTime();
}

/*
 * Shared constant values: action names, a token key, a page size kept as text, retry, pool and
 * buffer limits, three status codes and durations in milliseconds.
 */
package app.util2;

public class ConfigConstants {

    public static final String CREATE_ACTION = "create";
    public static final long INITIAL_OFFSET = 0L;
    public static final String TOKEN_KEY = "token";
    public static final String PAGE_SIZE = "20";

    /**
     * 6 × 3,600,000 gives 21,600,000 ms; the long literal keeps the product in long arithmetic.
     */
    public static final long SIX_HOURS_MILLIS = 6 * 3600000L;
    public static final long ONE_HOUR_MILLIS = 3600000L;

    public static final int MAX_ATTEMPTS = 3;
    public static final int MAX_RETRIES = 3;
    public static final int POOL_SIZE = 3;
    public static final int BUFFER_LIMIT = 100000;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_ON = 1;

    public static final String EXPIRE_ACTION = "expire";
    public static final int STATUS_OFF = 2;
    public static final long SIX_SECONDS_MILLIS = 6000L;
}

package report;

/**
 * Receives status lines of a recording component as key and value.
 */
public interface StatusReporter {
    /**
     * Keys and values are plain strings, as the component words them.
     */
    void report(String key, String value);
}

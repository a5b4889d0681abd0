package app.navi2;

/**
 * Plain data holder for one traffic message and its text.
 */
public class TrafficInfo {
    public String message;
    public String content;
    public String source;
    public long timestamp;

    /**
     * Drops the message and its text once the route holding it is gone.
     */
    public void release() {
        message = null;
        content = null;
        source = null;
        timestamp = 0;
    }
}

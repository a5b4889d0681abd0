package app.navi2;

/**
 * Plain data holder for one traffic message and its text.
 */
public class TrafficInfo {
    public String message;
    public String content;
    public String source;
    public long timestamp;
}

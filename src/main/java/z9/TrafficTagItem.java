package z9;

/**
 * A traffic tag on a route: its id and the text shown for it.
 */
public class TrafficTagItem {
    public int id;
    public String text;
}

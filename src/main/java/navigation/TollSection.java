package navigation;

/** A turn section of a route record. */
public class TollSection {
}

package navigation;

/** A toll link of a route record. */
public class TollLink {
}

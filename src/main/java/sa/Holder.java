package sa;

/**
 * Marks a class that holds a single shared instance.
 */
public interface Holder {
}

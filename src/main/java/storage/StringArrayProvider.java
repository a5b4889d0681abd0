package storage;

/**
 * Supplies the names of the stores the map service keeps.
 */
public interface StringArrayProvider {
    /**
     * The store names, one per element.
     */
    String[] getValues();
}

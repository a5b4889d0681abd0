package storage;

/**
 * Holds the map service's store-name provider.
 */
public class MapServiceHolder {
    /**
     * One holder is shared by the whole process.
     */
    private static final MapServiceHolder SERVICE = new MapServiceHolder();
    /**
     * Null until setProvider is called.
     */
    private StringArrayProvider provider;

    public static MapServiceHolder getService() {
        return SERVICE;
    }

    public StringArrayProvider getProvider() {
        return provider;
    }

    public void setProvider(StringArrayProvider provider) {
        this.provider = provider;
    }
}

// Stand-in for the SPI framework's loader as the code imports it from loader: the look-ups of spi.ProviderLoader.
package loader;

public final class ProviderLoader<S> extends spi.ProviderLoader<S> {
    private ProviderLoader(Class<S> service, String alias) {
        super(service, alias);
    }

    public static <S> ProviderLoader<S> load(Class<S> service) {
        return new ProviderLoader<>(service, null);
    }

    public static <S> ProviderLoader<S> find(Class<S> service, String alias) {
        return new ProviderLoader<>(service, alias);
    }

    /** The providers registered without an alias. */
    public static <S> ProviderLoader<S> findDefault(Class<S> service) {
        return new ProviderLoader<>(service, "");
    }
}

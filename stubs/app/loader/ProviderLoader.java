// Stand-in for the SPI framework's loader as the code imports it from app.loader: the look-ups of spi.ProviderLoader.
package app.loader;

public final class ProviderLoader<S> extends spi.ProviderLoader<S> {
    private ProviderLoader(Class<S> service, String alias) {
        super(service, alias);
    }

    public static <S> ProviderLoader<S> load(Class<S> service) {
        return new ProviderLoader<>(service, null);
    }
}

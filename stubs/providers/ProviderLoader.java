// Stand-in for the SPI framework's loader as the code imports it from providers: the look-ups of spi.ProviderLoader.
package providers;

public final class ProviderLoader {
    private ProviderLoader() {
    }

    public static <S> Iterable<S> loadProviders(Class<S> service) {
        return spi.ProviderLoader.load(service);
    }
}

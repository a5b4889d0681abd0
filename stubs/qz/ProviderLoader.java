// Stand-in for the SPI framework's loader as the code imports it from qz: the look-ups of spi.ProviderLoader.
package qz;

public final class ProviderLoader<S> extends spi.ProviderLoader<S> {
    private ProviderLoader(Class<S> service, String alias) {
        super(service, alias);
    }

    public static <S> ProviderLoader<S> load(Class<S> service) {
        return new ProviderLoader<>(service, null);
    }
}

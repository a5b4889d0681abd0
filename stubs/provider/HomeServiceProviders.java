// Stand-in for the SPI framework's home-service look-up: the providers of an interface, through spi.ProviderLoader.
package provider;

public final class HomeServiceProviders {
    private HomeServiceProviders() {
    }

    public static <S> spi.ProviderLoader<S> get(Class<S> service) {
        return spi.ProviderLoader.load(service);
    }
}

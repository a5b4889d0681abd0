// Stand-in for the capture SDK's bootstrap: the SDK's engines are not rebuilt, so there is nothing to load.
package core;

public final class SdkBootstrap {
    private SdkBootstrap() {
    }

    public static void init() {
    }
}

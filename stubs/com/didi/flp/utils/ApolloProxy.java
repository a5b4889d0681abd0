// Stand-in for the fused-location SDK's toggle proxy: the V3 provider is off and the fusion config holds the engine's defaults (no toggle service is reachable).
package com.didi.flp.utils;

public final class ApolloProxy {
    private static final ApolloProxy INSTANCE = new ApolloProxy();
    private final FusionConfig fusionConfig = new FusionConfig();

    private ApolloProxy() {
    }

    public static ApolloProxy getInstance() {
        return INSTANCE;
    }

    public boolean isV3Enabled() {
        return false;
    }

    public FusionConfig getFusionConfig() {
        return fusionConfig;
    }

    public static final class FusionConfig {
        public boolean isUseGnss;
        public int fusionVersion;
        public boolean is84;
    }
}

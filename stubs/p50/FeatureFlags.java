// Stand-in for the network SDK's feature flags (obfuscated package kept): the switches and timeout it runs with.
package p50;

public final class FeatureFlags {
    private static volatile boolean featureA;
    private static volatile boolean featureB;
    private static volatile boolean featureC;
    private static volatile boolean featureD;
    private static volatile int timeoutMs;

    private FeatureFlags() {
    }

    public static void setFeatureA(boolean enabled) {
        featureA = enabled;
    }

    public static void setFeatureB(boolean enabled) {
        featureB = enabled;
    }

    public static void setFeatureC(boolean enabled) {
        featureC = enabled;
    }

    public static void setFeatureD(boolean enabled) {
        featureD = enabled;
    }

    public static void setTimeoutMs(int timeout) {
        timeoutMs = timeout;
    }
}

package config;

/**
 * The safety module's display settings; styleType picks the brand style (1 KF, 4 HH, else the generic one).
 */
public final class SafetyConfig {
    private static final SafetyConfig INSTANCE = new SafetyConfig();

    /**
     * Volatile, so a replaced Config is seen on every thread. The fields inside it are not
     * volatile.
     */
    private volatile Config config = new Config();

    private SafetyConfig() {
    }

    public static SafetyConfig getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        // Null resets to a default Config, so getConfig never returns null.
        this.config = config == null ? new Config() : config;
    }

    public static class Config {
        public int styleType;
    }
}

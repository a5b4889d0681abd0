// Stand-in for the host SDK's config manager: the server clock and the host's service settings.
package com.didi.sdk.business.api;

/**
 * One server clock behind three accessors, all in SECONDS since the epoch. The stand-in has no time server, so the
 * clock is the device clock plus the offset in the setting "server_time_offset_seconds" (0 by default).
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final ServerClock clock = new ServerClock();
    private final Config config = new Config();
    private final UrlConfig urlConfig = new UrlConfig();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public TimeProvider getTimeProvider() {
        return clock;
    }

    public TimeSource getTimeSource() {
        return clock;
    }

    public Clock getClock() {
        return clock;
    }

    public Config getConfig() {
        return config;
    }

    public UrlConfig getUrlConfig() {
        return urlConfig;
    }

    public interface TimeProvider {
        /** Server time in seconds. */
        long getServerTimeSeconds();
    }

    public interface TimeSource {
        /** Server time in seconds. */
        long getCurrentTimeSeconds();
    }

    public interface Clock {
        /** Server time in seconds (not milliseconds). */
        long getServerTime();
    }

    static final class ServerClock implements TimeProvider, TimeSource, Clock {
        @Override
        public long getServerTimeSeconds() {
            long offset;
            try {
                offset = Long.parseLong(HostSettings.get("server_time_offset_seconds", "0").trim());
            } catch (NumberFormatException e) {
                offset = 0;
            }
            return System.currentTimeMillis() / 1000 + offset;
        }

        @Override
        public long getCurrentTimeSeconds() {
            return getServerTimeSeconds();
        }

        @Override
        public long getServerTime() {
            return getServerTimeSeconds();
        }
    }

    /** Service settings; "" where unset, so callers fall back to their own resources. */
    public static final class Config {
        public String getCustomerServicePhone() {
            return HostSettings.get("customer_service_phone", "");
        }
    }

    public static final class UrlConfig {
        /** The page where the driver edits personal info (setting "person_info_url"); "" where unset. */
        public String getPersonInfoUrl() {
            return HostSettings.get("person_info_url", "");
        }
    }
}

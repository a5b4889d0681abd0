// Stand-in for the network SDK's manager (named Logger2 by its callers, not a logger): the resolver and the committed configuration.
package app.network;

import p50.DnsResolver;

public final class Logger2 {
    private static volatile DnsResolver dnsResolver;
    private static final Config CONFIG = new Config();
    private static volatile Config committed;

    private Logger2() {
    }

    public static void setDnsResolver(DnsResolver resolver) {
        dnsResolver = resolver;
    }

    /** The configuration being edited; commit() applies it. */
    public static Config getConfig() {
        return CONFIG;
    }

    /** The configuration applied by the last commit(), or null before the first. */
    public static Config getCommittedConfig() {
        return committed;
    }

    public static final class Config implements Cloneable {
        public boolean enabled;
        public boolean useFallback;
        public boolean useCache;
        public boolean retryEnabled;
        public String host;
        public int priority;

        public void setEnabled(boolean value) {
            enabled = value;
        }

        public void setUseFallback(boolean value) {
            useFallback = value;
        }

        public void setUseCache(boolean value) {
            useCache = value;
        }

        public void setRetryEnabled(boolean value) {
            retryEnabled = value;
        }

        public void setHost(String value) {
            host = value;
        }

        public void setPriority(int value) {
            priority = value;
        }

        public void commit() {
            try {
                committed = (Config) clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

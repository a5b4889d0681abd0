// Stand-in for the network-monitor SDK's configuration: extra interceptors, the last interceptor, the DNS and whether URL connections are hooked.
package rabbit.core;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

public class RabbitConfig {
    /** No extra interceptors, the system DNS, URL connections not hooked. */
    public static final RabbitConfig DEFAULT = new RabbitConfig(new ArrayList<Interceptor>(), new ArrayList<Interceptor>(), null, Dns.SYSTEM, true);

    private final InterceptorOptions interceptorOptions;
    private final Interceptor lastInterceptor;
    private final Dns dns;
    private final HucOptions hucOptions;

    public RabbitConfig(List<Interceptor> interceptors, List<Interceptor> networkInterceptors, Interceptor lastInterceptor, Dns dns, boolean hucDisabled) {
        this.interceptorOptions = new InterceptorOptions(interceptors, networkInterceptors);
        this.lastInterceptor = lastInterceptor;
        this.dns = dns;
        this.hucOptions = new HucOptions(hucDisabled);
    }

    public HucOptions getHucOptions() {
        return hucOptions;
    }

    public InterceptorOptions getInterceptorOptions() {
        return interceptorOptions;
    }

    public Interceptor getLastInterceptor() {
        return lastInterceptor;
    }

    public Dns getDns() {
        return dns;
    }

    public static class HucOptions {
        private final boolean disabled;

        HucOptions(boolean disabled) {
            this.disabled = disabled;
        }

        public boolean isDisabled() {
            return disabled;
        }
    }

    public static class InterceptorOptions {
        private final List<Interceptor> interceptors;
        private final List<Interceptor> networkInterceptors;

        InterceptorOptions(List<Interceptor> interceptors, List<Interceptor> networkInterceptors) {
            this.interceptors = interceptors;
            this.networkInterceptors = networkInterceptors;
        }

        public List<Interceptor> getInterceptors() {
            return interceptors;
        }

        public List<Interceptor> getNetworkInterceptors() {
            return networkInterceptors;
        }
    }
}

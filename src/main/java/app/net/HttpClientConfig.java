/*
 * Carries HTTP client settings built with a fluent builder. Each setter changes the builder and
 * returns it so calls can chain, and build() copies the builder's current values into a new
 * config.
 */
package app.net;

import java.util.Map;

import javax.net.ssl.HostnameVerifier;

public class HttpClientConfig {
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public Map<String, String> headers;
    public HostnameVerifier hostnameVerifier;

    /**
     * Copies field values, so later builder changes do not affect this config, but the headers map
     * reference is shared with the builder.
     */
    public HttpClientConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.headers = builder.headers;
    }

   public static class Builder {
        /**
         * Each timeout starts at 10000 unless a setter replaces it.
         */
        public long connectTimeout = 10000L;
        public long readTimeout = 10000L;
        public long writeTimeout = 10000L;
        /**
         * Stays null unless setHeaders is called, and the same applies to hostnameVerifier.
         */
        public Map<String, String> headers;
        public HostnameVerifier hostnameVerifier;

        public Builder setConnectTimeout(long timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder setReadTimeout(long timeout) {
            this.readTimeout = timeout;
            return this;
        }

        public Builder setWriteTimeout(long timeout) {
            this.writeTimeout = timeout;
            return this;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }


        public Builder setHostnameVerifier(HostnameVerifier verifier) {
            this.hostnameVerifier = verifier;
            return this;
        }


        /**
         * Each call creates a separate config from the builder's values at that moment.
         */
        public HttpClientConfig build() {
            return new HttpClientConfig(this);
        }

    }
}

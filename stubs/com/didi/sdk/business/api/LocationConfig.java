// Stand-in for the host SDK's location configuration (LocationApi.configure).
package com.didi.sdk.business.api;

import android.app.Application;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * Who uses the location service (application, source type, tag, role key), whether it is on, and the app's callback,
 * from which the city-update rules (interval and retries) are read.
 */
public final class LocationConfig {
    public final Application application;
    public final SourceType sourceType;
    public final String tag;
    public final boolean enabled;
    public final String roleKey;
    @Nullable
    public final Callback callback;

    private LocationConfig(Builder builder) {
        application = builder.application;
        sourceType = builder.sourceType;
        tag = builder.tag;
        enabled = builder.enabled;
        roleKey = builder.roleKey;
        callback = builder.callback;
    }

    /** The city-update rules of the app's callback; null without a callback or provider. */
    @Nullable
    public Rules getRules() {
        Callback.CityUpdateProvider provider = callback == null ? null : callback.getCityUpdateProvider();
        return provider == null ? null : new Rules(provider.getUpdateInterval(), provider.getMaxRetryCount());
    }

    /** How often the city is located again (ms) and how often a failed locate is retried. */
    public static final class Rules {
        private final long timeoutMs;
        private final int retryCount;

        Rules(long timeoutMs, int retryCount) {
            this.timeoutMs = timeoutMs;
            this.retryCount = retryCount;
        }

        public long getTimeoutMs() {
            return timeoutMs;
        }

        public int getRetryCount() {
            return retryCount;
        }
    }

    /** The app's state and its city-update settings, read each time they are needed. */
    public interface Callback {
        boolean isOnline();

        boolean isServing();

        CityUpdateProvider getCityUpdateProvider();

        interface CityUpdateProvider {
            boolean isForceUpdate();

            String getPath();

            @Nullable
            String getBaseUrl();

            int getMaxRetryCount();

            /** ms between two city updates. */
            long getUpdateInterval();
        }
    }

    public static final class Builder {
        private Application application;
        private SourceType sourceType;
        private String tag;
        private boolean enabled;
        private String roleKey;
        private Callback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setRoleKey(String roleKey) {
            this.roleKey = roleKey;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}

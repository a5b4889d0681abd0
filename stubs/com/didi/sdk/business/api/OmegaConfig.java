// Stand-in for the host SDK's analytics configuration (OmegaTracker.setConfig).
package com.didi.sdk.business.api;

import android.content.Context;

/** The context, the analytics hosts and where the tracker reads the app's identity. */
public final class OmegaConfig {
    public final Context context;
    public final String masHost;
    public final String omegaHost;
    public final Provider provider;

    private OmegaConfig(Builder builder) {
        context = builder.context;
        masHost = builder.masHost;
        omegaHost = builder.omegaHost;
        provider = builder.provider;
    }

    /** The app's identity, read each time an event is sent. */
    public interface Provider {
        String getCompanyId();

        String getPackageName();

        String getAppId();

        String getToken();
    }

    public static final class Builder {
        private Context context;
        private String masHost;
        private String omegaHost;
        private Provider provider;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder masHost(String masHost) {
            this.masHost = masHost;
            return this;
        }

        public Builder omegaHost(String omegaHost) {
            this.omegaHost = omegaHost;
            return this;
        }

        public Builder provider(Provider provider) {
            this.provider = provider;
            return this;
        }

        public OmegaConfig build() {
            return new OmegaConfig(this);
        }
    }
}

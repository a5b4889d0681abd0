// Stand-in for the face/liveness SDK's start configuration.
package com.didichuxing.diface;

import android.content.Context;

public class DiFaceConfig {
    public Context context;
    public boolean debuggable;

    public static class Builder {
        private final DiFaceConfig config = new DiFaceConfig();

        public Builder setContext(Context context) {
            config.context = context;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            config.debuggable = debuggable;
            return this;
        }

        public DiFaceConfig build() {
            return config;
        }
    }
}

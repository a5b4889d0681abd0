/*
 * Plain holder for watermark settings (enabled flag, integer mode, Context) filled in through the
 * nested Builder; the defaults are false, 0 and null.
 */
package app.watermark;

import android.content.Context;

public class WaterMarkConfig {
    public boolean enabled;

    public int mode;

    /**
     * Every setter mutates one config object, so getConfig returns the same instance each time and
     * later setter calls change configs already handed out.
     */
    public static class Builder {
        public WaterMarkConfig config;

        public Builder() {
            this.config = new WaterMarkConfig();
        }

        public WaterMarkConfig getConfig() {
            return this.config;
        }

        public Builder setEnabled(boolean z) {
            this.config.enabled = z;
            return this;
        }

        public Builder setMode(int i) {
            this.config.mode = i;
            return this;
        }

        /**
         * Keeps the application context rather than the one passed in; a null argument throws
         * NullPointerException here.
         */
        public Builder setContext(Context context) {
            this.config.context = context.getApplicationContext();
            return this;
        }
    }

    public int getMode() {
        return this.mode;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public Context getContext() {
        return this.context;
    }

    public Context context = null;
}

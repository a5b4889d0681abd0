// Stand-in for the host SDK's logger configuration (Logger2.init).
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

/** The application, debug flag, upload address, the driver's phone and uid, and how a crash is described. */
public final class LogConfig {
    private final Application application;
    private final boolean debug;
    private final String uploadUrl;
    private final String phone;
    private final String uid;
    private final CrashMessageProvider crashMessageProvider;

    private LogConfig(Builder builder) {
        application = builder.application;
        debug = builder.debug;
        uploadUrl = builder.uploadUrl;
        phone = builder.phone;
        uid = builder.uid;
        crashMessageProvider = builder.crashMessageProvider;
    }

    @Nullable
    public Context getContext() {
        return application;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    @Nullable
    public CrashMessageProvider getCrashMessageProvider() {
        return crashMessageProvider;
    }

    /** Describes an uncaught exception for the crash log. */
    public interface CrashMessageProvider {
        String getCrashMessage(Throwable throwable);
    }

    public static final class Builder {
        private Application application;
        private boolean debug;
        private String uploadUrl;
        private String phone = "";
        private String uid = "";
        private CrashMessageProvider crashMessageProvider;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder uploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder crashMessageProvider(CrashMessageProvider provider) {
            this.crashMessageProvider = provider;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}

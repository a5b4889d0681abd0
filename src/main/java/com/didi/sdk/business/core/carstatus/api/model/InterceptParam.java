/*
 * Pairs an intercept model with an optional callback. The private constructor leaves Builder as
 * the only way to make one: the callback is set first and the model is given at build.
 */
package com.didi.sdk.business.core.carstatus.api.model;

import androidx.annotation.Nullable;

/**
 * An intercept request: the model to show and the callback that gets the driver's choice.
 */
public final class InterceptParam {

    public final InterceptModel model;
    @Nullable
    public final Callback callback;

    private InterceptParam(InterceptModel model, @Nullable Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    public interface Callback {
        void onResult(int requestCode, int action, @Nullable String extra);
    }

    public static final class Builder {
        private Callback callback;

        public Builder setCallback(@Nullable Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The callback is read at build time, so one builder can build several params that share
         * it, and a later setCallback leaves already-built params unchanged.
         */
        public InterceptParam build(InterceptModel model) {
            return new InterceptParam(model, callback);
        }
    }
}

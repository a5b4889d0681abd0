// Stand-in for the host SDK's experiment: the parameters of a toggle, read from the toggle SDK (Apollo).
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.IExperiment;

/** A toggle's experiment parameters; every read falls back to the caller's default. */
public final class Experiment {
    @Nullable
    private final IExperiment experiment;

    Experiment(@Nullable IExperiment experiment) {
        this.experiment = experiment;
    }

    public <T> T getParam(String key, T def) {
        if (experiment == null) {
            return def;
        }
        T value = experiment.getParam(key, def);
        return value == null ? def : value;
    }

    public int getInt(String key, int def) {
        return getParam(key, def);
    }

    public String getString(String key, String def) {
        return getParam(key, def);
    }
}

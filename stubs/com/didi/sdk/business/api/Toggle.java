// Stand-in for the host SDK's toggle facade: looks toggles up in the toggle SDK (Apollo).
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** The host's toggles, read from the toggle SDK on every question; the other toggle facades hand out its {@link State}. */
public final class Toggle {
    private static final Toggle INSTANCE = new Toggle();

    private Toggle() {
    }

    public static Toggle getInstance() {
        return INSTANCE;
    }

    public State get(String name) {
        return new State(name, false);
    }

    public State get(String name, boolean def) {
        return new State(name, def);
    }

    /** One toggle: on or off, with its experiment parameters, as the toggle SDK holds them now. */
    public static final class State {
        private final String name;
        private final boolean def;

        State(String name, boolean def) {
            this.name = name;
            this.def = def;
        }

        @Nullable
        private IToggle toggle() {
            return Apollo.getToggle(name, def);
        }

        public boolean allow() {
            IToggle toggle = toggle();
            return toggle != null && toggle.allow();
        }

        public boolean isAllow() {
            return allow();
        }

        public boolean isEnabled() {
            return allow();
        }

        public Experiment getExperiment() {
            IToggle toggle = toggle();
            return new Experiment(toggle == null ? null : toggle.getExperiment());
        }

        public Experiment getParams() {
            return getExperiment();
        }

        public <T> T getParam(String key, T def) {
            return getExperiment().getParam(key, def);
        }
    }
}

// Stand-in for the host SDK's toggle facade: looks toggles up in the toggle SDK (Apollo).
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/** The host's toggles, each read afresh from the toggle SDK; the other toggle facades hand out its {@link State}. */
public final class Toggle {
    private static final Toggle INSTANCE = new Toggle();

    private Toggle() {
    }

    public static Toggle getInstance() {
        return INSTANCE;
    }

    public State get(String name) {
        return new State(Apollo.getToggle(name));
    }

    public State get(String name, boolean def) {
        return new State(Apollo.getToggle(name, def));
    }

    /** One toggle: on or off, with its experiment parameters. */
    public static final class State {
        @Nullable
        private final IToggle toggle;

        State(@Nullable IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean allow() {
            return toggle != null && toggle.allow();
        }

        public boolean isAllow() {
            return allow();
        }

        public boolean isEnabled() {
            return allow();
        }

        public Experiment getExperiment() {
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

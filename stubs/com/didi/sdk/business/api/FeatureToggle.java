// Stand-in for the host SDK's feature toggles: toggles of the toggle SDK (Apollo), through Toggle.
package com.didi.sdk.business.api;

/** Looks a feature toggle up by name, with the value to use when the toggle SDK does not know it. */
public final class FeatureToggle {
    private static final FeatureToggle INSTANCE = new FeatureToggle();

    private FeatureToggle() {
    }

    public static FeatureToggle getInstance() {
        return INSTANCE;
    }

    public Toggle.State getToggle(String name, boolean def) {
        return Toggle.getInstance().get(name, def);
    }
}

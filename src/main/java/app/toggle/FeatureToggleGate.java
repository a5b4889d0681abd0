/*
 * Adapts the FeatureToggle interface to the Apollo toggle library. On/off checks, change
 * notification and experiment parameters all go through Apollo.getToggle or Apollo's listener
 * registry, with nothing cached locally.
 */
package app.toggle;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import app.spi.ImplementsInterface;
import toggle.FeatureToggle;

@ImplementsInterface(FeatureToggle.class)
public class FeatureToggleGate implements FeatureToggle {

    @Override
    public boolean allow(String featureKey) {
        // Returns whether the toggle for the key is on; a missing toggle is off.
        IToggle t = Apollo.getToggle(featureKey);
        return t != null && t.allow();
    }

    /**
     * Callers that need change events must use addStateListener, since this one never registers
     * with the library.
     */
    @Override
    public void setStateListener(StateListener listener) {
        // 空实现
    }

    @Override
    public void addStateListener(final StateListener listener) {
        // Each call registers a new wrapper, so adding the same listener twice gives two callbacks
        // per change; a null listener is registered but skipped when fired.
        Apollo.addToggleStateChangeListener(new OnToggleStateChangeListener() {
            @Override
            public void onStateChanged() {
                if (listener != null) {
                    listener.onStateChanged();
                }
            }
        });
    }

    @Override
    public <T> T getParams(String featureKey, String paramKey, T defaultValue) {
        // Falls back to defaultValue when the toggle or its experiment is missing; otherwise the
        // experiment's getParam decides, given the same default.
        IToggle toggle = Apollo.getToggle(featureKey);
        if (toggle == null) return defaultValue;
        IExperiment exp = toggle.getExperiment();
        if (exp == null) return defaultValue;
        return exp.getParam(paramKey, defaultValue);
    }
}

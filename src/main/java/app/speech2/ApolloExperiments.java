/*
 * Reads Apollo experiment toggles, returning a typed parameter that falls back to the caller's
 * default, or reporting whether a toggle is allowed.
 */
package app.speech2;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

public class ApolloExperiments {
    public static final String resampleTag = "Resample_apollo_tag";

    public static <T> T getExperimentValue(String experimentId, String key, T defaultValue) {
        IToggle toggle = Apollo.getToggle(experimentId);
        if (toggle != null) {
            IExperiment experiment = toggle.getExperiment();
            if (experiment != null) {
                return experiment.getParam(key, defaultValue);
            }
        }
        // Reached when the toggle or its experiment is null, so callers always get a value.
        return defaultValue;
    }

    public static boolean isToggleEnabled(String experimentId) {
        return Apollo.getToggle(experimentId).allow();
    }
}

// Stand-in for the Apollo SDK's experiment: the parameters that come with a toggle.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public interface IExperiment {

    /** The parameter under the key, converted to the default's type; the default when absent. */
    <T> T getParam(String key, T defaultValue);

    /** The raw parameter value, or the default. */
    Object getRawParam(String key, Object defaultValue);

    /** The experiment as JSON: {"params": {...}}. */
    JSONObject toJson();
}

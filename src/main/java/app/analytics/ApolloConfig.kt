/*
 * Reads Apollo toggle state: whether a switch allows, an experiment's params object, or one typed
 * param with fallback; each call fetches the toggle anew.
 */
package app.analytics

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object ApolloConfig {

    fun isSwitchOn(switchKey: String): Boolean {
        return Apollo.getToggle(switchKey).allow()
    }

    fun getParams(apolloKey: String?): JSONObject? {
        val iToggle = Apollo.getToggle(apolloKey)
        val experiment = iToggle.experiment
        // No experiment gives an empty object, while an experiment lacking a params object gives
        // null.
        return if (experiment == null) JSONObject() else experiment.toJson().optJSONObject("params")
    }

    fun <T : Any> getParam(
        switchKey: String,
        key: String,
        defaultValue: T
    ): T {
        val toggle = Apollo.getToggle(switchKey)
        val iExperiment = toggle.experiment
        var result = defaultValue
        if (null != iExperiment) {
            result = iExperiment.getParam(key, defaultValue)
        }
        return result
    }
}

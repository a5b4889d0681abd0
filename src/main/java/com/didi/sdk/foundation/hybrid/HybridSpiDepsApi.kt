package com.didi.sdk.foundation.hybrid

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.IExperiment
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener
import hybrid.fusion.HybridFusionLog

/** What the hybrid module takes from the app: toggle-backed configs, the log and the URL-check switch. */
object HybridSpiDepsApi {
    @JvmField
    val deps = Deps()

    /**
     * Volatile, so a change made on one thread is seen by checks on others.
     */
    @Volatile
    private var urlCheckDisabled = false

    fun interface Listener {
        fun onChange()
    }

    /** A config: valid when its toggle is on, with the toggle's experiment parameters. */
    class Config(val isValid: Boolean, val experiment: Experiment?)

    class Experiment(private val experiment: IExperiment) {
        fun getParameter(name: String, defaultValue: String): String? = experiment.getParam(name, defaultValue)
    }

    class Deps {
        /** Tells the listener now, and again whenever the toggles change. */
        fun register(key: String, listener: Listener) {
            // Fires on every toggle state change.
            Apollo.addToggleStateChangeListener(OnToggleStateChangeListener { listener.onChange() })
            // Called once now, so the listener reads the current state before any change.
            listener.onChange()
        }

        fun getConfig(key: String): Config {
            val toggle = Apollo.getToggle(key)
            // Experiment is null when the toggle carries none.
            return Config(toggle.allow(), toggle.experiment?.let { Experiment(it) })
        }
    }

    @JvmStatic
    fun log(msg: String) = HybridFusionLog.logWithTag("Hybrid", msg)

    @JvmStatic
    fun isUrlCheckDisabled(): Boolean = urlCheckDisabled

    @JvmStatic
    fun setUrlCheckDisabled(disabled: Boolean) {
        urlCheckDisabled = disabled
    }
}

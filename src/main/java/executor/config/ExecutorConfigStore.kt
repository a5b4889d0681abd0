/*
 * Builds an ExecutorConfig from one of three sources: the Apollo toggle named by SP_CONFIG_NAME,
 * private SharedPreferences under that same name, or fixed defaults. saveToPrefs reads from Apollo
 * and stores the result, so loadFromPrefs returns Apollo values only after a save has run and
 * returns the defaults before then. Every path falls back to the same default values when it
 * fails.
 */
package executor.config

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import executor.log.Logger2

object ExecutorConfigStore {
    /**
     * This one name is used both as the Apollo toggle name and as the preferences file name.
     */
    const val SP_CONFIG_NAME = "the_one_executors_config"
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    // Reads the executor settings from the Apollo toggle; falls back to defaults when it is off or fails.
    fun loadFromApollo(): ExecutorConfig {
        return try {
            val toggle = Apollo.getToggle(SP_CONFIG_NAME)
            // A disabled toggle yields the defaults, and saveToPrefs then writes those over any
            // values stored earlier.
            if (!toggle.allow()) return defaultConfig()
            val exp = toggle.getExperiment()
            // Five Apollo params are read by literal camel-case names rather than the snake-case
            // key constants that the prefs use. trace is true for any nonzero int, so 2 gives true
            // and 0 gives false.
            ExecutorConfig(
                cpuCoreOpt = exp.getParam(KEY_CPU_CORE_OPT, -1),
                ioMaxSize = exp.getParam("ioMaxSize", 128),
                cpuCacheSize = exp.getParam("cpuCacheSize", 128),
                keepAliveTime = exp.getParam("keepAliveTime", 15000L),
                trace = exp.getParam(KEY_TRACE, 0) != 0,
                cpuPriority = exp.getParam("cpuPriority", -1),
                ioPriority = exp.getParam("ioPriority", -1),
                strategy = exp.getParam(KEY_STRATEGY, -1)
            )
        } catch (e: Exception) {
            Logger2.instance.error("Apollo getConfig error: ${e.message}")
            defaultConfig()
        }
    }

    fun defaultConfig(): ExecutorConfig {
        return ExecutorConfig(-1, 128, 128, 15000L, false, -1, -1, -1)
    }

    fun saveToPrefs(context: Context) {
        val config = loadFromApollo()
        Logger2.instance.info("save to sp : $config")
        // The inner apply is Kotlin's scope function on the editor, and the trailing apply()
        // writes the changes asynchronously.
        context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit().apply {
            putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
            putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
            putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
            putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
            putBoolean(KEY_TRACE, config.trace)
            putInt(KEY_CPU_P, config.cpuPriority)
            putInt(KEY_IO_P, config.ioPriority)
            putInt(KEY_STRATEGY, config.strategy)
        }.apply()
    }

    fun loadFromPrefs(context: Context): ExecutorConfig {
        return try {
            val sp = context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE)
            // Missing keys get the same defaults as defaultConfig. If a value was stored under
            // another type, its getter throws, and the catch turns that into the defaults.
            val config = ExecutorConfig(
                cpuCoreOpt = sp.getInt(KEY_CPU_CORE_OPT, -1),
                ioMaxSize = sp.getInt(KEY_IO_MAX_SIZE, 128),
                cpuCacheSize = sp.getInt(KEY_CPU_CACHE_SIZE, 128),
                keepAliveTime = sp.getLong(KEY_KEEP_ALIVE_TIME, 15000L),
                trace = sp.getBoolean(KEY_TRACE, false),
                cpuPriority = sp.getInt(KEY_CPU_P, -1),
                ioPriority = sp.getInt(KEY_IO_P, -1),
                strategy = sp.getInt(KEY_STRATEGY, -1)
            )
            Logger2.instance.info("readFromSp: $config")
            config
        } catch (e: Exception) {
            Logger2.instance.error("getConfigSP failed ${e.message}")
            defaultConfig()
        }
    }
}

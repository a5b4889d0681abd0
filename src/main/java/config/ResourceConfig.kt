package config

import android.content.Context

/**
 * The native-resource switch read at start-up: whether native resources (such as the JVMTI agent) may be used, the ABIs
 * they are blocked on, and the config's version. Stored in the "resource_config" preferences; off until set.
 */
object ResourceConfig {
    private const val PREFS = "resource_config"

    /**
     * Volatile, so load on one thread is seen on others. The fields are set one by one, so a
     * reader may see a mix while load runs.
     */
    @Volatile
    private var enabled = false

    @Volatile
    private var blocked: Set<String> = emptySet()

    @JvmStatic
    @Volatile
    var version: String = ""
        private set

    @JvmStatic
    fun load(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        enabled = prefs.getBoolean("enabled", false)
        // toSet keeps a separate copy of the set the preferences returned, which must not be
        // modified.
        blocked = prefs.getStringSet("blocked_abis", null)?.toSet() ?: emptySet()
        version = prefs.getString("version", "") ?: ""
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun blockedAbis(): Set<String> = blocked
}

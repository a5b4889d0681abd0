package app.speech.res

/**
 * The values the speech resource config takes when the toggle gives none.
 */
enum class ResConfigDefaults(private val value: String) {
    /**
     * An empty JSON array: no resources when the toggle gives none.
     */
    RES_LIST("[]");

    fun defaultValue(): String = value
}

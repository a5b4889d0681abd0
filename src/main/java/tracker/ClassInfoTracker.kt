package tracker

/** The class names seen loaded in this process, in the order they were first tracked. */
object ClassInfoTracker {
    val classes = LinkedHashSet<String>()

    @JvmStatic
    fun trackClasses(names: List<String>) {
        // The set drops duplicates and keeps first-seen order. Readers of classes should lock on
        // it as well.
        synchronized(classes) { classes.addAll(names) }
    }
}

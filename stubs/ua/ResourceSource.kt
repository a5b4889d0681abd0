// Stand-in for the hybrid container's resource source: where a request's resource came from, with the time spent on it.
package ua

interface ResourceSource {
    /** Adds time (ms) spent serving the resource. */
    fun addDuration(duration: Long)
}

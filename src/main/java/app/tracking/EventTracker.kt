/*
 * Contract for reporting an event named by a key, with attribute data.
 */
package app.tracking

interface EventTracker {
    fun track(key: String, info: Map<String, Any>)
}

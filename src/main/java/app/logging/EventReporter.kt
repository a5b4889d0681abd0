package app.logging

import com.didichuxing.omega.sdk.Omega

/** Technical events of the package download module, sent to the analytics SDK. */
object EventReporter {
    const val EVENT_ID = "tech_pkg_download"

    /** One event of the given type; its attributes are sent together with the type. */
    class EventBuilder(private val type: Int) {
        private val attrs = HashMap<String, Any>()

        fun put(key: String, value: Any): EventBuilder {
            attrs[key] = value
            return this
        }

        fun send() {
            // Put last, so a caller's put("type", ...) is overwritten.
            attrs["type"] = type
            // The attributes stay after sending; calling send() again repeats the same event.
            Omega.trackEvent(EVENT_ID, attrs)
        }
    }
}

package model

/**
 * The rows of the state-detection lists (Gson beans).
 */
class StateDetectModel {

    /** A detected state with the time it was detected and an action. */
    class StateDetectItem {
        var id: String? = null
        var title: String? = null
        /**
         * 0 when the JSON omits it; the other fields stay null then.
         */
        var timestamp: Long = 0
        var info: Info? = null

        class Info {
            var text: String? = null
        }
    }

    /** A state with a subtitle and an action button. */
    class StateItem {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var action: Action? = null

        class Action {
            var text: String? = null
        }
    }
}

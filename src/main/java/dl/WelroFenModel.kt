package dl

/**
 * The state-detection list's rows with an amount and a link action (Gson beans).
 */
class WelroFenModel {

    /** A detected state, the amount it concerns and the action that resolves it. */
    class StateItem {
        /**
         * All fields are nullable, because Gson leaves fields missing from the JSON null.
         */
        var id: String? = null
        var title: String? = null
        var amount: String? = null
        var actionInfo: ActionInfo? = null

        class ActionInfo {
            var title: String? = null
            var url: String? = null
        }
    }
}

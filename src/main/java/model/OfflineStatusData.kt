package model

/**
 * The hot-block rows of the state-detection list for a driver who is not taking orders (Gson beans).
 */
class OfflineStatusData {

    /** A hot area: where it is, what it offers, and a tip whose tap takes the driver offline. */
    class Item {
        /**
         * 0 when the JSON omits it; the object fields stay null then.
         */
        var position: Int = 0
        var title: String? = null
        var location: Location? = null
        var tip: Tip? = null

        class Location {
            var name: String? = null
            /**
             * Colours and icon URLs arrive as raw strings and are not parsed here.
             */
            var leftIconUrl: String? = null
            var rightText: String? = null
            var rightIconUrl: String? = null
            /**
             * Both lists, and any entry in them, may be null when Gson finds no value.
             */
            var features: List<Feature?>? = null
            var labels: List<Label?>? = null

            class Feature {
                var text: String? = null
                var subText: String? = null
                var subTextColor: String? = null
                var bubbleText: String? = null
                var iconUrl: String? = null
            }

            class Label {
                var text: String? = null
                var textColor: String? = null
                var bgColor: String? = null
            }
        }

        class Tip {
            var text: String? = null
        }
    }
}

package com.didi.sdk.business.core.dispatch.model

/**
 * The body of a dispatch DMC push message (Gson bean).
 */
class DispatchDmcData {
    class Data {
        /**
         * All fields are nullable; a field missing from the message stays null.
         */
        var dispatchId: String? = null
        var dispatchStatus: Int? = null

        /** JSON of the dialog to show for the message, if any. */
        var hookInfo: String? = null
    }
}

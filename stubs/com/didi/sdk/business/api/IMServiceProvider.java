// Stand-in for the host SDK's IM service types.
package com.didi.sdk.business.api;

import com.google.gson.annotations.SerializedName;

/** The trip service that IM reads, and the server's control of the contact button. */
public final class IMServiceProvider {
    private IMServiceProvider() {
    }

    /** The trip the driver is serving. */
    public interface TripService {
        /** The trip state code. */
        int getState();
    }

    /** How the contact button shows on the trip-end page (a Gson bean). */
    public static class ContactBtnControlInfo {
        @SerializedName("show_type")
        public int showType;

        /** The text shown when the contact button is blocked. */
        @SerializedName("intercept_msg")
        public String interceptMsg;

        public ContactBtnControlInfo() {
        }

        public ContactBtnControlInfo(int showType) {
            this.showType = showType;
        }
    }
}

package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/** The answer to "getMsgBox": the trip's newest message; a higher status is a newer message. */
public class MsgBoxData extends BaseNetResponse {
    public GetMsgBox data;

    public static class GetMsgBox implements java.io.Serializable {
        /**
         * Compare status, not the order in which replies arrive, to tell which message is newer.
         */
        public int status;
        public String text;
    }
}

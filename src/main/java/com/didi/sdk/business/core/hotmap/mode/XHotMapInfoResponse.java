package com.didi.sdk.business.core.hotmap.mode;

/** The hot-map info (Gson bean). */
public class XHotMapInfoResponse {

    public static class XHotMapInfo {

        /** A dispatch centre on the hot-map list. */
        public static class DispCenter {
            public String recType;
            /**
             * Distance and ETA come as ready-made text, not numbers.
             */
            public String distDesc;
            public String etaDesc;
        }
    }
}

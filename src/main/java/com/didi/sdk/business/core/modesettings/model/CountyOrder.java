package com.didi.sdk.business.core.modesettings.model;

/** The county-order part of the mode settings (Gson bean). */
public class CountyOrder {

    /** The switch row of a county region; hidden when not visible or without a title. */
    public static class CountyRegion {
        /**
         * Boxed, so it is null when the server leaves it out.
         */
        public Boolean isVisible;
        public Info info;
    }

    public static class Info {
        public String title;
        public String url;
    }
}

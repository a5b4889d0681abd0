package com.didi.sdk.business.core.modesettings.model;

/** The mode-settings items the server sends (Gson beans). */
public class RealItems {

    /** A destination level: its title, description and whether it is the selected one (1). */
    public static class IsDirect {
        public String title;
        public String desc;
        /**
         * Primitive: a missing value parses as 0, which reads as not selected.
         */
        public int selected;
    }
}

package com.didi.sdk.business.core.home.orderboom.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.List;

import tagflow.FlowTag;

/** The driver's privileges for busy hours (Gson bean): the plain list and the special ones by order category. */
public class PrivilegeListResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        /**
         * Gson leaves this null, not empty, when no privileges are sent.
         */
        public List<Privilege> privileges;

        public static class Privilege {
            public String title;
            public String highlightText;
            public String desc;
            public String jumpUrl;
        }
    }

    /**
     * Special is not a field of data, so parsing this response never fills it; it has to be parsed
     * on its own.
     */
    public static class Special {
        public List<Item> items;

        public static class Item {
            public String categoryName;
            public String iconUrl;
            public String title;
            public List<FlowTag> tags;
            public List<String> descriptions;
            public String url;
        }
    }
}

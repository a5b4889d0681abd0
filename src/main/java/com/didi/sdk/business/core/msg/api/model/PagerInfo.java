package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the message box: its messages and the box's tabs. */
public class PagerInfo extends BaseNetResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("list")
        public List<HomeMsg> mList;

        @SerializedName("tabs")
        public List<TabData> mTabDatas;
    }

    /** A tab of the message box: the message type it lists and its title. */
    public static class TabData {
        @SerializedName("type")
        public int mType;

        @SerializedName("name")
        public String mName;
    }
}

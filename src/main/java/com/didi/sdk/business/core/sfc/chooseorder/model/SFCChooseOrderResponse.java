package com.didi.sdk.business.core.sfc.chooseorder.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonObject;

/** The choose-order page of a hitch-ride trip; its data goes to the page as the server sends it. */
public class SFCChooseOrderResponse extends BaseNetResponse {
    /**
     * Kept as raw JSON; null when the answer carries no data.
     */
    public JsonObject data;
}

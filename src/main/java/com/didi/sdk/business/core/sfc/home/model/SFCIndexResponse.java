package com.didi.sdk.business.core.sfc.home.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.JsonObject;

/** The answer of the hitch-ride request that SFCHomeBiz reads into it. */
public class SFCIndexResponse extends BaseNetResponse {
    /**
     * Raw object; SFCHomeViewModel keeps it as the index data.
     */
    public JsonObject data;
}
